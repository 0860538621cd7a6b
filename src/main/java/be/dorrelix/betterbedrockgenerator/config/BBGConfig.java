/*
 * Declares the common config spec: a General section holding a whitelist toggle and a list of
 * dimension ids. A static initializer builds the spec once, so common_config and its value handles
 * exist as soon as the mod constructor reads common_config. At generation time,
 * shouldModifyBedrock reads isWhitelist and dimensionFilter. loadConfig can bind a spec to a file
 * directly.
 */
package be.dorrelix.betterbedrockgenerator.config;

import be.dorrelix.betterbedrockgenerator.BetterBedrockGenerator;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.google.common.collect.Lists;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.ForgeConfigSpec;

public class BBGConfig {
    public static class Common {
        /**
         * Stays null until init runs, and the static block runs init before common_config can be
         * read.
         */
        public static ForgeConfigSpec.BooleanValue isWhitelist;
        public static ForgeConfigSpec.ConfigValue<List<? extends String>> dimensionFilter;

        private static final ForgeConfigSpec.Builder COMMON = new ForgeConfigSpec.Builder();
        public static final ForgeConfigSpec common_config;

        static {
            // Values must be defined on the builder before build(), or they are not part of the
            // built spec.
            init(COMMON);
            common_config = COMMON.build();
            BetterBedrockGenerator.LOGGER.debug("Config for server has been initialized");
        }

        public static void init(ForgeConfigSpec.Builder builder) {
            // Both values live under the General section, and pop closes that section again.
            builder.push("General");
            isWhitelist = builder
                    .comment("Set to false to make the dimension whitelist act as a blacklist.")
                    .define("isWhitelist", true);
            dimensionFilter = builder
                    .comment("A list of dimension ids that this mod should filter based on the 'Act as whitelist' setting.\n" +
                            "Modded dimensionFilter will need to be added here to be affected.")
                    .defineList("dimensionFilter", Lists.newArrayList(getDimId(DimensionType.field_223227_a_).toString(), getDimId(DimensionType.field_223228_b_).toString()), o -> o instanceof String);
            builder.pop();
        }

        private static ResourceLocation getDimId(DimensionType dimensionType) {
            return DimensionType.func_212678_a(dimensionType);
        }

        public static void loadConfig(ForgeConfigSpec config, Path path) {
            BetterBedrockGenerator.LOGGER.debug("Loading server config");
            // REPLACE writes over the whole file, autosave saves it when values change, and sync
            // makes those writes synchronous.
            final CommentedFileConfig file = CommentedFileConfig.builder(path).sync().autosave().writingMode(WritingMode.REPLACE).build();
            BetterBedrockGenerator.LOGGER.debug("Built server config");
            file.load();
            BetterBedrockGenerator.LOGGER.debug("Loaded server config");
            // Binding after load() lets the spec see the values already stored on disk.
            config.setConfig(file);
        }
    }
}
