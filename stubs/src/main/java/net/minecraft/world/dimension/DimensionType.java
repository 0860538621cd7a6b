/* Stand-in for the game: only what the mod calls. */
package net.minecraft.world.dimension;

import net.minecraft.util.ResourceLocation;

public class DimensionType {
    public static final DimensionType field_223227_a_ = new DimensionType(new ResourceLocation("minecraft:overworld"));
    public static final DimensionType field_223228_b_ = new DimensionType(new ResourceLocation("minecraft:the_nether"));

    private final ResourceLocation id;

    public DimensionType(ResourceLocation id) {
        this.id = id;
    }

    public static ResourceLocation func_212678_a(DimensionType type) {
        return type.id;
    }
}
