/*
 * Holds the common config. The static initializer of Common calls init to define each entry under
 * a "General" section, then builds the spec. loadConfig can later bind any spec to a file on disk.
 * Code that reads isWhitelist or dimensionFilter first triggers this initializer, so the value
 * handles are set before anything uses them.
 */
package be.dorrelix.projects.betterbedrockgenerator.config;

import be.dorrelix.projects.betterbedrockgenerator.BetterBedrockGenerator;
import be.dorrelix.projects.betterbedrockgenerator.utils.Utils;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.google.common.collect.Lists;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.ForgeConfigSpec;

public class BBGConfig {

    // Common config.
    public static class Common {
        /**
         * Both handles stay null until init runs. They are reassigned on every init call.
         */
        public static ForgeConfigSpec.BooleanValue isWhitelist;
        public static ForgeConfigSpec.ConfigValue<List<? extends String>> dimensionFilter;

        /**
         * The builder is shared, so calling init on it a second time would define the same keys
         * again.
         */
        private static final ForgeConfigSpec.Builder COMMON = new ForgeConfigSpec.Builder();
        public static final ForgeConfigSpec common_config;

        static {
            // init has to come before build, because the spec only contains the entries defined up
            // to that point.
            init(COMMON);
            common_config = COMMON.build();

            BetterBedrockGenerator.LOGGER.debug("Config for server has been initialized");
        }

        public static void init(ForgeConfigSpec.Builder builder) {
            builder.push("General");
            {
                // Defaults to true, so a fresh config treats the list as a whitelist.
                isWhitelist = builder.comment("Set to false to make the dimension whitelist act as a blacklist.")
                        .define("isWhitelist", true);

                // The default list holds the ids of two DimensionType constants. The validator
                // accepts only String elements.
                dimensionFilter = builder.comment("A list of dimension ids that this mod should filter based on the 'Act as whitelist' setting.\n" +
                        "Modded dimensionFilter will need to be added here to be affected.")
                        .defineList("dimensionFilter",
                                Lists.newArrayList(Utils.getDimId(DimensionType.field_223227_a_), Utils.getDimId(DimensionType.field_223228_b_)),
                                o -> o instanceof String);
            }
            builder.pop();
        }

        // Config load
        public static void loadConfig(ForgeConfigSpec config, Path path) {
            BetterBedrockGenerator.LOGGER.debug("Loading server config");
            // sync makes load and save block. autosave writes changes back to the file. REPLACE
            // rewrites the whole file rather than appending.
            final CommentedFileConfig file = CommentedFileConfig.builder(path)
                    .sync()
                    .autosave()
                    .writingMode(WritingMode.REPLACE)
                    .build();
            BetterBedrockGenerator.LOGGER.debug("Built server config");
            file.load();
            BetterBedrockGenerator.LOGGER.debug("Loaded server config");
            // The file is read before it is attached, so the spec sees the values on disk rather
            // than an empty config.
            config.setConfig(file);
        }
    }
}
