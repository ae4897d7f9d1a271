// Stand-in for FancyModLoader's launcher: reads mods.toml, boots Mixin, hands over to ModLoader.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

public final class FMLLoader {
    private static boolean launched;

    // Arguments: the config folder (default "config") and the side, "client" (default) or "server".
    public static void main(String[] args) throws Exception {
        launch(Path.of(args.length > 0 ? args[0] : "config"),
                args.length > 1 && args[1].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        ModLoader.printReport(System.out);
    }

    public static synchronized void launch(Path configDir, Dist dist) throws Exception {
        if (launched) {
            return;
        }
        launched = true;
        URL modsToml = FMLLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        Config toml;
        try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            toml = new TomlParser().parse(reader);
        }
        // Only the first [[mods]] entry is read; FML loads every entry as a mod.
        Config mod = toml.<List<Config>>get("mods").get(0);
        String modId = mod.get("modId");
        FMLEnvironment.dist = dist;
        // cloth_config and appleskin count as loaded whether they are present or not; FML's
        // ModList lists only the mods it found.
        ModList.of(Set.of(modId, "cloth_config", "appleskin"));
        MixinLoader.boot(toml.<List<Config>>getOrElse("mixins", List.of()).stream()
                .map(mixins -> mixins.<String>get("config")).toArray(String[]::new));
        System.out.println("Loading " + modId + " " + mod.get("version") + " on " + dist);
        // The mod's classes sit two folders above its mods.toml.
        ModLoader.load(modId, Path.of(modsToml.toURI()).getParent().getParent(), configDir);
    }

    private FMLLoader() {}
}
