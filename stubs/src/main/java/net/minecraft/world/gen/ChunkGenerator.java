/* Stand-in for the game: only what the mod calls. */
package net.minecraft.world.gen;

import net.minecraft.world.IWorld;
import net.minecraft.world.biome.provider.BiomeProvider;

public abstract class ChunkGenerator {
    protected final IWorld field_222540_a;
    private final GenerationSettings settings;

    public ChunkGenerator(IWorld world, BiomeProvider biomeProvider, GenerationSettings settings) {
        this.field_222540_a = world;
        this.settings = settings;
    }

    public GenerationSettings func_201496_a_() {
        return settings;
    }
}
