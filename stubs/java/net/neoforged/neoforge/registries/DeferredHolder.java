// Stand-in for NeoForge's DeferredHolder: filled when its RegisterEvent fires.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private R value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    /**
     * Only this stub's register callback sets the value, not a registry lookup as in NeoForge.
     */
    R bind(R value) {
        this.value = value;
        return value;
    }

    @Override
    public R value() {
        if (value == null) {
            throw new NullPointerException("Registry entry not present: " + key.location());
        }
        return value;
    }

    @Override @SuppressWarnings("unchecked") public T get() { return (T) value(); }
    public ResourceLocation getId() { return key.location(); }
}
