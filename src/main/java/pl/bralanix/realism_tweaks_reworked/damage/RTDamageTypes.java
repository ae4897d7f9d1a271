/*
 * Resolves the bleeding damage-type key into a DamageSource against a level's registries each time
 * one is needed, for use by the bleeding effect.
 */
package pl.bralanix.realism_tweaks_reworked.damage;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

/** Convenience factory for the custom {@code realism_tweaks_reworked:bleeding} damage source. */
public final class RTDamageTypes {

    /** Registry key of the bleeding damage type. */
    public static final ResourceKey<DamageType> BLEEDING = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("realism_tweaks_reworked", "bleeding"));

    /**
     * Both lookups throw when the registry or the bleeding entry is missing, so the damage type
     * must exist in the level's registry data; the source carries no attacker or position.
     */
    public static DamageSource bleeding(Level level) {
        return new DamageSource(level.registryAccess()
                .registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(BLEEDING));
    }

    private RTDamageTypes() {
    }
}
