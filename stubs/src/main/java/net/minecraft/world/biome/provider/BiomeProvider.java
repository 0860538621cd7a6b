/* Stand-in for the game (not available here): only what the mod calls. */
package net.minecraft.world.biome.provider;

public class BiomeProvider {
}
