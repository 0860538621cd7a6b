/* Stand-in for the game: only what the mod calls. */
package net.minecraft.world.chunk;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;

public interface IChunk {
    ChunkPos func_76632_l();

    void func_177436_a(BlockPos pos, BlockState state, boolean isMoving);
}
