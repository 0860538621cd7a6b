/* Stand-in for the game: only what the mod calls. */
package net.minecraft.world.gen;

public class GenerationSettings {
    public int bedrockFloorHeight;
    public int bedrockRoofHeight;

    public int func_214967_t() {
        return bedrockRoofHeight;
    }

    public int func_214968_u() {
        return bedrockFloorHeight;
    }
}
