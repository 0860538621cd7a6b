/* Stand-in for the game: only what the mod calls. */
package net.minecraft.util.math;

public class ChunkPos {
    private final int x;
    private final int z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int func_180334_c() {
        return x << 4;
    }

    public int func_180333_d() {
        return z << 4;
    }
}
