/* Stand-in for the game: only what the mod calls. */
package net.minecraft.world.gen;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.chunk.IChunk;

public class NoiseChunkGenerator extends ChunkGenerator {

    public NoiseChunkGenerator(IWorld world, BiomeProvider biomeProvider, GenerationSettings settings) {
        super(world, biomeProvider, settings);
    }

    public void buildSurface(IChunk chunk) {
        ChunkPos pos = chunk.func_76632_l();
        makeBedrock(chunk, new Random(31L * pos.func_180334_c() + pos.func_180333_d()));
    }

    // The ragged band: at the floor and the roof every column is bedrock, and each of the four
    // heights beyond them is bedrock by a chance that falls the farther it lies.
    protected void makeBedrock(IChunk chunk, Random random) {
        int floor = func_201496_a_().func_214968_u();
        int roof = func_201496_a_().func_214967_t();
        int startX = chunk.func_76632_l().func_180334_c();
        int startZ = chunk.func_76632_l().func_180333_d();
        BlockState bedrock = Blocks.field_150357_h.func_176223_P();
        BlockPos.Mutable pos = new BlockPos.Mutable();
        for (BlockPos column : BlockPos.func_191531_b(startX, 0, startZ, startX + 15, 0, startZ + 15)) {
            for (int i = 0; i <= 4; i++) {
                if (i <= random.nextInt(5)) {
                    chunk.func_177436_a(pos.func_181079_c(column.func_177958_n(), floor + i, column.func_177952_p()), bedrock, false);
                }
                if (i <= random.nextInt(5)) {
                    chunk.func_177436_a(pos.func_181079_c(column.func_177958_n(), roof - i, column.func_177952_p()), bedrock, false);
                }
            }
        }
    }
}
