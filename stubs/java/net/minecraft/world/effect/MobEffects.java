// Stand-in for Minecraft's MobEffects: the vanilla effect the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final Holder<MobEffect> CONFUSION = Holder.direct(BuiltInRegistries.MOB_EFFECT.register(
            ResourceLocation.withDefaultNamespace("nausea"), new MobEffect(MobEffectCategory.HARMFUL, 0x551D4A)));

    private MobEffects() {}
}
