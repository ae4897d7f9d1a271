// Stand-in for Minecraft's Language: en_us lang files on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonObject;

import net.minecraft.util.GsonHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Language {
    private static final Language INSTANCE = new Language();

    private final Map<String, String> entries = new HashMap<>();
    private final Set<String> loadedNamespaces = new HashSet<>();

    public static Language getInstance() { return INSTANCE; }

    public synchronized String getOrDefault(String key) {
        load("minecraft");
        // Loads lazily, trying each dot-separated part of the key as a namespace, where the game
        // loads all namespaces up front.
        for (String part : key.split("\\.")) {
            load(part);
        }
        return entries.getOrDefault(key, key);
    }

    private void load(String namespace) {
        if (!loadedNamespaces.add(namespace)) {
            return;
        }
        JsonObject lang = GsonHelper.readResource("assets/" + namespace + "/lang/en_us.json");
        if (lang != null) {
            lang.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
        }
    }

    private Language() {}
}
