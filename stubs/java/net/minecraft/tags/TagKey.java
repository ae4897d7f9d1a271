// Stand-in for Minecraft's TagKey: members read from data/<ns>/tags/<registry>/<path>.json.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<String>> CONTENTS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(ResourceLocation id) { return id != null && CONTENTS.computeIfAbsent(this, TagKey::load).contains(id.toString()); }

    private static Set<String> load(TagKey<?> tag) {
        Set<String> ids = new HashSet<>();
        JsonObject json = GsonHelper.readResource("data/" + tag.location.getNamespace() + "/tags/"
                + tag.registry.location().getPath() + "/" + tag.location.getPath() + ".json");
        if (json != null) {
            // Entries naming another tag with # stay plain strings and are not expanded into
            // members as the game does.
            json.getAsJsonArray("values").forEach(v -> ids.add(v.getAsString()));
        }
        return ids;
    }
}
