// Stand-in for Minecraft's RegistryAccess: the data-driven registries.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public final class RegistryAccess {
    public static final RegistryAccess INSTANCE = new RegistryAccess();

    private final Registry<DamageType> damageTypes = new Registry<>(Registries.DAMAGE_TYPE, DamageType::load);

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        // Only damage types exist here; the game holds every data-driven registry.
        if (key.equals(Registries.DAMAGE_TYPE)) {
            return (Registry<E>) damageTypes;
        }
        throw new IllegalStateException("Missing registry: " + key);
    }

    private RegistryAccess() {}
}
