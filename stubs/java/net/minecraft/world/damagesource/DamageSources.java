// Stand-in for Minecraft's DamageSources: the vanilla sources in use.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
    private final RegistryAccess registries;

    public DamageSources(RegistryAccess registries) { this.registries = registries; }
    public DamageSource fall() { return source("fall", null, null); }
    public DamageSource mobAttack(LivingEntity mob) { return source("mob_attack", mob, mob); }
    public DamageSource arrow(AbstractArrow arrow, Entity owner) { return source("arrow", arrow, owner); }

    private DamageSource source(String type, Entity direct, Entity causing) {
        return new DamageSource(registries.registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(
                ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(type))), direct, causing);
    }
}
