/* Stand-in for the game: only what the mod calls. */
package net.minecraft.world.biome.provider;

public class BiomeProvider {
}
