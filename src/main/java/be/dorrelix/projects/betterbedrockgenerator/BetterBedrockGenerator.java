/*
 * Entry point of the mod. The constructor stops mod loading unless Mixin is on the classpath, then
 * registers the common config spec under a fixed TOML file name. shouldModifyBedrock combines the
 * dimension list and the whitelist flag from that config into a per-world yes or no, which the
 * bedrock mixin asks before it replaces generation.
 */
package be.dorrelix.projects.betterbedrockgenerator;

import be.dorrelix.projects.betterbedrockgenerator.config.BBGConfig;
import be.dorrelix.projects.betterbedrockgenerator.utils.Utils;

import java.util.List;

import net.minecraft.world.IWorld;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("betterbedrockgenerator")
public class BetterBedrockGenerator {

    // Directly reference a log4j logger.
    public static final Logger LOGGER = LogManager.getLogger();

    public BetterBedrockGenerator() {
        // The check runs before config registration, so when Mixin is absent no config file is
        // registered.
        if (!Utils.isMixinInClasspath()) {
            throw new IllegalStateException("This is an expected crash because MixinBootstrap isn't (properly) installed. You can download it from: https://github.com/LXGaming/MixinBootstrap/releases Copy the jar into your mods folder.");
        }

        ModLoadingContext modLoadingContext = ModLoadingContext.get();

        modLoadingContext.registerConfig(ModConfig.Type.COMMON, BBGConfig.Common.common_config, "BetterBedrockGenerator.toml");
    }

    public static boolean shouldModifyBedrock(IWorld world) {
        List<? extends String> dimensionFilter = BBGConfig.Common.dimensionFilter.get();
        // Matching is by exact string equality on the dimension id from Utils.getDimId.
        boolean isInList = dimensionFilter.contains(Utils.getDimId(world));

        // For example, a listed dimension gives true in whitelist mode and false in blacklist
        // mode.
        if (BBGConfig.Common.isWhitelist.get()) {
            return isInList;
        } else {
            return !isInList;
        }
    }
}
