/* Stand-in for the game: only what the mod calls. */
package net.minecraft.block;

public class Blocks {
    public static final Block field_150357_h = new Block();
}
