package be.dorrelix.projects.betterbedrockgenerator;

import static be.dorrelix.projects.betterbedrockgenerator.config.BBGConfig.Common.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BetterBedrockGeneratorTest {
    @TempDir
    Path dir;

    private void load(String toml) throws Exception {
        Path file = dir.resolve("BetterBedrockGenerator.toml");
        if (toml != null) {
            Files.write(file, toml.getBytes("UTF-8"));
        }
        loadConfig(common_config, file);
    }

    private static boolean modifies(DimensionType type) {
        return BetterBedrockGenerator.shouldModifyBedrock(() -> new Dimension(type));
    }

    @Test
    void absentFileGetsBothDefaults() throws Exception {
        load(null);
        assertTrue(isWhitelist.get());
        assertEquals(Arrays.asList("minecraft:overworld", "minecraft:the_nether"), dimensionFilter.get());
        String written = new String(Files.readAllBytes(dir.resolve("BetterBedrockGenerator.toml")), "UTF-8");
        assertTrue(written.contains("[General]") && written.contains("isWhitelist = true") && written.contains("minecraft:the_nether"), written);
    }

    @Test
    void ownValuesAreReadBackAndInvalidOnesFallBack() throws Exception {
        load("[General]\nisWhitelist = false\ndimensionFilter = [\"minecraft:the_end\"]\n");
        assertFalse(isWhitelist.get());
        assertEquals(Arrays.asList("minecraft:the_end"), dimensionFilter.get());

        load("[General]\nisWhitelist = \"yes\"\ndimensionFilter = [\"minecraft:the_end\", 3]\n");
        assertTrue(isWhitelist.get());
        assertEquals(Arrays.asList("minecraft:overworld", "minecraft:the_nether"), dimensionFilter.get());
    }

    @Test
    void filterPicksListedDimensionsOrTheOthers() throws Exception {
        DimensionType end = new DimensionType(new ResourceLocation("minecraft:the_end"));
        load(null);
        assertTrue(modifies(DimensionType.field_223227_a_));
        assertFalse(modifies(end));

        load("[General]\nisWhitelist = false\n");
        assertFalse(modifies(DimensionType.field_223227_a_));
        assertTrue(modifies(end));
    }
}
