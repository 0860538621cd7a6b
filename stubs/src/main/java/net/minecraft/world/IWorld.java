/* Stand-in for the game: only what the mod calls. */
package net.minecraft.world;

import net.minecraft.world.dimension.Dimension;

public interface IWorld {
    Dimension func_201675_m();
}
