/* Stand-in for the game: only what the mod calls. */
package net.minecraft.world.chunk;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;

public class ChunkPrimer implements IChunk {
    private final ChunkPos pos;
    private final BlockState[] blocks = new BlockState[16 * 256 * 16];

    public ChunkPrimer(ChunkPos pos) {
        this.pos = pos;
    }

    @Override
    public ChunkPos func_76632_l() {
        return pos;
    }

    // A height outside 0..255 holds nothing; null is air.
    @Override
    public void func_177436_a(BlockPos pos, BlockState state, boolean isMoving) {
        int i = index(pos);
        if (i >= 0) {
            blocks[i] = state;
        }
    }

    public BlockState func_180495_p(BlockPos pos) {
        int i = index(pos);
        return i < 0 ? null : blocks[i];
    }

    private static int index(BlockPos pos) {
        int y = pos.func_177956_o();
        return y < 0 || y > 255 ? -1 : (y << 8) | ((pos.func_177952_p() & 15) << 4) | (pos.func_177958_n() & 15);
    }
}
