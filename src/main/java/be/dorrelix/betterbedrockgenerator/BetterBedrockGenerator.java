/*
 * Entry point of the mod. Construction refuses to proceed without Mixin on the classpath, then
 * registers the common config spec. It also holds the dimension filter check that the bedrock
 * mixin calls each time it builds bedrock.
 */
package be.dorrelix.betterbedrockgenerator;

import be.dorrelix.betterbedrockgenerator.config.BBGConfig;
import be.dorrelix.betterbedrockgenerator.utils.Utils;

import net.minecraft.world.IWorld;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("betterbedrockgenerator")
public class BetterBedrockGenerator {
    public static final Logger LOGGER = LogManager.getLogger();

    public BetterBedrockGenerator() {
        // Fails at load time instead of running without the bedrock injection.
        if (!Utils.isMixinInClasspath())
            throw new IllegalStateException("This is an expected crash because MixinBootstrap isn't (properly) installed. You can download it from: https://github.com/LXGaming/MixinBootstrap/releases Copy the jar into your mods folder.");

        ModLoadingContext modLoadingContext = ModLoadingContext.get();
        modLoadingContext.registerConfig(ModConfig.Type.COMMON, BBGConfig.Common.common_config, "BetterBedrockGenerator.toml");
    }

    public static boolean shouldModifyBedrock(IWorld iWorld) {
        // Compares the string form of the world's dimension ResourceLocation against the
        // configured list. With isWhitelist true, a dimension missing from the list gives false
        // and keeps the original bedrock. With isWhitelist false, the result is inverted.
        boolean isInList = BBGConfig.Common.dimensionFilter.get().contains(DimensionType.func_212678_a(iWorld.func_201675_m().func_186058_p()).toString());
        if (BBGConfig.Common.isWhitelist.get())
            return isInList;
        else
            return !isInList;
    }
}
