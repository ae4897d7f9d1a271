// Stand-in for Minecraft's Registry: ids to values; data-driven ones read entries from files.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Function<ResourceLocation, T> loader;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, Function<ResourceLocation, T> loader) {
        this.key = key;
        this.loader = loader;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public <V extends T> V register(ResourceLocation id, V value) {
        byId.put(id, value);
        return value;
    }

    /**
     * Reads an unknown id from its file on first get, where the game loads data-driven registries
     * up front; a missing file gives null.
     */
    public T get(ResourceLocation id) { return loader == null ? byId.get(id) : byId.computeIfAbsent(id, loader); }

    public ResourceLocation getKey(T value) {
        return byId.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public int getId(T value) { return List.copyOf(byId.values()).indexOf(value); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }

    public Holder<T> getHolderOrThrow(ResourceKey<T> entry) {
        T value = get(entry.location());
        if (value == null) {
            throw new IllegalStateException("Missing key in " + key.location() + ": " + entry.location());
        }
        return Holder.direct(value);
    }
}
