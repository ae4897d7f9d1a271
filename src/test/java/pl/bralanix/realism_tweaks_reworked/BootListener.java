package pl.bralanix.realism_tweaks_reworked;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import java.nio.file.Files;
import java.nio.file.Path;

/** Starts the mod, from fresh config files, before JUnit loads a test class and so a Minecraft class. */
public class BootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Path configDir = Path.of("target", "test-config");
        try {
            for (String side : new String[]{"common", "client"}) {
                Files.deleteIfExists(configDir.resolve(RealismTweaksReworked.MODID + "-" + side + ".toml"));
            }
            FMLLoader.launch(configDir, Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException("The mod did not start", e);
        }
    }
}
