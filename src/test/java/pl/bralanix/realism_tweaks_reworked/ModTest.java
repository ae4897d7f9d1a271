/*
 * Base for the mod's tests: after each test both config files are deleted and the configs
 * reloaded, and helpers tick an entity several times and build ids in the mod's namespace.
 */
package pl.bralanix.realism_tweaks_reworked;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.AfterEach;

import java.io.IOException;
import java.nio.file.Files;

/** Every test starts from the default config: what a test sets or saves is undone after it. */
abstract class ModTest {
    @AfterEach
    void restoreDefaultConfig() throws IOException {
        // Files.delete throws if a file is missing, so both config files must exist when each test
        // ends.
        Files.delete(ModLoader.configFile(ModConfig.Type.COMMON));
        Files.delete(ModLoader.configFile(ModConfig.Type.CLIENT));
        ModLoader.loadConfigs();
    }

    static void tick(Entity entity, int times) {
        for (int tick = 0; tick < times; tick++) {
            entity.tick();
        }
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(RealismTweaksReworked.MODID, path);
    }
}
