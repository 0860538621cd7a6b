/*
 * Injects at the start of NoiseChunkGenerator's makeBedrock. When the dimension filter accepts the
 * generator's world, it places one block per column at the heights in bedrockFloor and
 * bedrockCeil, across the chunk's 256 columns, and cancels the original method. Otherwise it
 * returns without cancelling, and the original bedrock pattern is generated.
 */
package be.dorrelix.betterbedrockgenerator.mixin;

import be.dorrelix.betterbedrockgenerator.BetterBedrockGenerator;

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

    /**
     * Needed only so the class compiles against ChunkGenerator's constructor.
     */
    public MixinFlattenBedrock(IWorld iWorld, BiomeProvider biomeProvider, GenerationSettings generationSettings) {
        super(iWorld, biomeProvider, generationSettings);
    }

    // Replaces the vanilla bedrock pattern with a single flat layer at the floor and roof heights
    @Inject(method = "makeBedrock", at = @At("HEAD"), cancellable = true)
    private void makeBedrock(IChunk chunk, Random prng, CallbackInfo info) {
        if (BetterBedrockGenerator.shouldModifyBedrock(field_222540_a)) {
            // One mutable position is reused for every placement instead of creating a new one per
            // block.
            BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos();
            int chunkXStart = chunk.func_76632_l().func_180334_c();
            int chunkZStart = chunk.func_76632_l().func_180333_d();
            // The cast through Object gets past the compiler, which sees the mixin as unrelated to
            // NoiseChunkGenerator. At runtime this is the target generator.
            GenerationSettings conf = ((NoiseChunkGenerator) (Object) this).func_201496_a_();
            int bedrockFloor = conf.func_214968_u();
            int bedrockCeil = conf.func_214967_t();

            // Walks the 16x16 columns at y 0. For example, a chunk starting at 32,-16 covers x
            // 32..47 and z -16..-1.
            for (BlockPos pos : BlockPos.func_191531_b(chunkXStart, 0, chunkZStart, chunkXStart + 15, 0, chunkZStart + 15)) {
                // A height of 0 or less skips this layer, and so does a bedrockFloor of 256 or
                // more, so an out-of-range setting switches that layer off.
                if (bedrockCeil > 0) {
                    blockPos.func_181079_c(pos.func_177958_n(), bedrockCeil, pos.func_177952_p());
                    chunk.func_177436_a(blockPos, Blocks.field_150357_h.func_176223_P(), false);
                }

                if (bedrockFloor < 256) {
                    blockPos.func_181079_c(pos.func_177958_n(), bedrockFloor, pos.func_177952_p());
                    chunk.func_177436_a(blockPos, Blocks.field_150357_h.func_176223_P(), false);
                }
            }

            // Cancelling skips the original bedrock code, and this only happens inside the
            // filtered branch.
            info.cancel();
        }
    }
}
