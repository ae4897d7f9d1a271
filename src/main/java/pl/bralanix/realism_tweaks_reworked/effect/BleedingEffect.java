/*
 * Defines a harmful mob effect that periodically hurts its bearer with the bleeding damage source
 * and sends damage particles. The game asks shouldApplyEffectTickThisTick each tick with the
 * remaining duration, and only on true runs applyEffectTick, which reads the configured base
 * damage and scales it by amplifier.
 */
package pl.bralanix.realism_tweaks_reworked.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;
import pl.bralanix.realism_tweaks_reworked.damage.RTDamageTypes;

/**
 * Bleeding: a wound that throbs damage over time, with red "damage" particles and its own
 * damage type ({@link RTDamageTypes#BLEEDING}).
 */
public class BleedingEffect extends MobEffect {

    /** Crimson tint for the effect. */
    private static final int COLOR = 0x8B0000;

    /** One throb every 2s (40 ticks). */
    private static final int BLEED_INTERVAL = 40;

    public BleedingEffect() {
        super(MobEffectCategory.HARMFUL, COLOR);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Duration is the remaining ticks, so a 200-tick effect throbs at 200, 160, 120, 80 and
        // 40.
        return duration % BLEED_INTERVAL == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity living, int amplifier) {
        // On the client the tick does nothing but keeps the effect; damage and particles come from
        // the server.
        if (!(living.level() instanceof ServerLevel level)) {
            return true;
        }

        float damage = (float) (RTConfig.BLEED_DAMAGE.get() * (amplifier + 1));
        // A configured damage of 0 skips the hurt call, but particles are still sent.
        if (damage > 0.0F) {
            living.hurt(RTDamageTypes.bleeding(level), damage);
        }
        level.sendParticles(ParticleTypes.DAMAGE_INDICATOR,
                living.getX(), living.getY() + living.getBbHeight() * 0.5, living.getZ(),
                6, 0.2D, 0.25D, 0.2D, 0.0D);
        // Returning true keeps the effect active until its duration ends.
        return true;
    }
}
