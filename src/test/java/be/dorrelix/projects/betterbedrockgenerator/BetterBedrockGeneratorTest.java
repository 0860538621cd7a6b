package be.dorrelix.projects.betterbedrockgenerator;

import static be.dorrelix.projects.betterbedrockgenerator.config.BBGConfig.Common.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraftforge.fml.loading.Launcher;
import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BetterBedrockGeneratorTest {
    private static final String FLOOR = "y 0: 256 bedrock, x 32..47, z -48..-33\n";
    private static final String ROOF = "y 127: 256 bedrock, x 32..47, z -48..-33\n";

    @TempDir
    Path dir;

    private Path write(String toml) throws Exception {
        return Files.write(dir.resolve("BetterBedrockGenerator.toml"), toml.getBytes("UTF-8"));
    }

    private String start(String dimension, int floor, int roof) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Launcher.main(new String[] {dir.toString(), dimension, "" + floor, "" + roof, "2", "-3"});
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test
    void ownValuesAreReadBackAndInvalidOnesFallBack() throws Exception {
        loadConfig(common_config, write("[General]\nisWhitelist = false\ndimensionFilter = [\"minecraft:the_end\"]\n"));
        assertFalse(isWhitelist.get());
        assertEquals(Arrays.asList("minecraft:the_end"), dimensionFilter.get());

        loadConfig(common_config, write("[General]\nisWhitelist = \"yes\"\ndimensionFilter = [\"minecraft:the_end\", 3]\n"));
        assertTrue(isWhitelist.get());
        assertEquals(Arrays.asList("minecraft:overworld", "minecraft:the_nether"), dimensionFilter.get());
    }

    @Test
    void startWritesTheDefaultsAndFlattensBedrockInListedDimensions() throws Exception {
        assertEquals(FLOOR + ROOF, start("minecraft:overworld", 0, 127));
        String written = new String(Files.readAllBytes(dir.resolve("BetterBedrockGenerator.toml")), "UTF-8");
        assertTrue(written.contains("[General]") && written.contains("isWhitelist = true")
                && written.contains("dimensionFilter = [\"minecraft:overworld\", \"minecraft:the_nether\"]"), written);
        assertEquals(FLOOR, start("minecraft:overworld", 0, 0));
        assertEquals(ROOF, start("minecraft:overworld", 256, 127));
    }

    @Test
    void startKeepsTheRaggedBandOutsideTheFilter() throws Exception {
        assertTrue(start("minecraft:the_end", 0, 127).contains("y 1: "));
        write("[General]\nisWhitelist = false\n");
        assertTrue(start("minecraft:overworld", 0, 127).contains("y 1: "));
        assertEquals(FLOOR + ROOF, start("minecraft:the_end", 0, 127));
    }

    @Test
    void modRefusesToLoadWithoutMixin() throws Exception {
        ClassLoader withoutMixin = new URLClassLoader(new URL[] {location(BetterBedrockGenerator.class), location(LogManager.class)}, null);
        Class<?> mod = Class.forName(BetterBedrockGenerator.class.getName(), true, withoutMixin);
        InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> mod.getConstructor().newInstance());
        assertInstanceOf(IllegalStateException.class, e.getCause());
    }

    private static URL location(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }
}
