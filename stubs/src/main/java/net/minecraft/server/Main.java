/* Stand-in for the game's server: generates one chunk and prints each height's bedrock. */
package net.minecraft.server;

import java.util.IntSummaryStatistics;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.NoiseChunkGenerator;

public class Main {
    // Arguments: <dimensionId> <floor> <roof> <chunkX> <chunkZ>
    public static void main(String[] args) {
        Dimension dimension = new Dimension(new DimensionType(new ResourceLocation(args[0])));
        GenerationSettings settings = new GenerationSettings();
        settings.bedrockFloorHeight = Integer.parseInt(args[1]);
        settings.bedrockRoofHeight = Integer.parseInt(args[2]);
        ChunkPrimer chunk = new ChunkPrimer(new ChunkPos(Integer.parseInt(args[3]), Integer.parseInt(args[4])));
        new NoiseChunkGenerator(() -> dimension, new BiomeProvider(), settings).buildSurface(chunk);

        int startX = chunk.func_76632_l().func_180334_c();
        int startZ = chunk.func_76632_l().func_180333_d();
        for (int y = 0; y < 256; y++) {
            IntSummaryStatistics xs = new IntSummaryStatistics();
            IntSummaryStatistics zs = new IntSummaryStatistics();
            for (BlockPos pos : BlockPos.func_191531_b(startX, y, startZ, startX + 15, y, startZ + 15)) {
                if (chunk.func_180495_p(pos) == Blocks.field_150357_h.func_176223_P()) {
                    xs.accept(pos.func_177958_n());
                    zs.accept(pos.func_177952_p());
                }
            }
            if (xs.getCount() > 0) {
                System.out.printf("y %d: %d bedrock, x %d..%d, z %d..%d%n", y, xs.getCount(), xs.getMin(), xs.getMax(), zs.getMin(), zs.getMax());
            }
        }
    }
}
