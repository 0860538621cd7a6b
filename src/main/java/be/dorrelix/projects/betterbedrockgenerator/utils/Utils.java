package be.dorrelix.projects.betterbedrockgenerator.utils;

import net.minecraft.world.IWorld;
import net.minecraft.world.dimension.DimensionType;

public class Utils {

    // Looks the class up without initialising it, through the loader that loaded the mod.
    public static boolean isMixinInClasspath() {
        try {
            Class.forName("org.spongepowered.asm.launch.MixinBootstrap", false, Utils.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    // The string form of the dimension type's ResourceLocation, e.g. "minecraft:overworld".
    public static String getDimId(DimensionType dimensionType) {
        return DimensionType.func_212678_a(dimensionType).toString();
    }

    public static String getDimId(IWorld world) {
        return getDimId(world.func_201675_m().func_186058_p());
    }
}
