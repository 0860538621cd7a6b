/*
 * Mixin connector whose connect method logs a message and adds the mod's mixin JSON configuration,
 * so the mixin classes that file lists are applied.
 */
package be.dorrelix.projects.betterbedrockgenerator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.connect.IMixinConnector;

public class MyMixinConnector implements IMixinConnector {

    private static final Logger log = LogManager.getLogger();

    @Override
    public void connect() {
        log.info("Invoking Mixin Connector");
        Mixins.addConfiguration("assets/betterbedrockgenerator/betterbedrockgenerator.mixins.json");
    }
}
