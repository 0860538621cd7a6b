/*
 * Injects at the start of NoiseChunkGenerator.makeBedrock. When the world's dimension passes the
 * config filter, it writes one bedrock block at each of two heights read from the generation
 * settings, in every X and Z column of the chunk. It then cancels the vanilla routine. Otherwise
 * vanilla bedrock generation runs unchanged.
 */
package be.dorrelix.projects.betterbedrockgenerator.mixin;

import be.dorrelix.projects.betterbedrockgenerator.BetterBedrockGenerator;

import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.NoiseChunkGenerator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NoiseChunkGenerator.class)
public abstract class MixinFlattenBedrock extends ChunkGenerator {

    public MixinFlattenBedrock(IWorld world, BiomeProvider biomeProvider, GenerationSettings chunkGeneratorConfig) {
        super(world, biomeProvider, chunkGeneratorConfig);
    }

    @Inject(method = "makeBedrock", at = @At(value = "HEAD"), cancellable = true)
    private void makeBedrock(IChunk chunk, Random rand, CallbackInfo info) {
        // field_222540_a is the inherited world passed to the dimension filter.
        if (BetterBedrockGenerator.shouldModifyBedrock(field_222540_a)) {
            BlockPos.Mutable mutableBlockPos = new BlockPos.Mutable();
            int chunkXStart = chunk.func_76632_l().func_180334_c();
            int chunkZStart = chunk.func_76632_l().func_180333_d();

            // The cast through Object lets the compiler accept casting this mixin class to its
            // target type, which it becomes at runtime.
            final GenerationSettings genConfig = ((NoiseChunkGenerator) (Object) this).func_201496_a_();

            int minY = genConfig.func_214968_u();
            int maxY = genConfig.func_214967_t();

            // Covers X from chunkXStart to chunkXStart+15 and Z likewise at Y 0, and only X and Z
            // of each position are used.
            for (BlockPos blockPos : BlockPos.func_191531_b(chunkXStart, 0, chunkZStart, chunkXStart + 15, 0, chunkZStart + 15)) {
                // With maxY at 0 or below, no layer is written at that height.
                if (maxY > 0) {
                    mutableBlockPos.func_181079_c(blockPos.func_177958_n(), maxY, blockPos.func_177952_p());
                    chunk.func_177436_a(mutableBlockPos, Blocks.field_150357_h.func_176223_P(), false);
                }

                // With minY at 256 or above, no layer is written at that height.
                if (minY < 256) {
                    mutableBlockPos.func_181079_c(blockPos.func_177958_n(), minY, blockPos.func_177952_p());
                    chunk.func_177436_a(mutableBlockPos, Blocks.field_150357_h.func_176223_P(), false);
                }
            }

            // Cancelling skips the original method, so the random vanilla bedrock pattern is not
            // added on top.
            info.cancel();
        }
    }
}
