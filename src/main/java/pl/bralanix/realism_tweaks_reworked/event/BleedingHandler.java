package pl.bralanix.realism_tweaks_reworked.event;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;
import pl.bralanix.realism_tweaks_reworked.effect.RTEffects;
import pl.bralanix.realism_tweaks_reworked.tag.RTEntityTags;
import pl.bralanix.realism_tweaks_reworked.tag.RTItemTags;

/**
 * Applies the {@link RTEffects#BLEEDING} effect when an entity receives a hit from something
 * sharp, subject to the configured minimum damage and chance.
 */
@EventBusSubscriber(modid = "realism_tweaks_reworked")
public final class BleedingHandler {

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (!RTConfig.BLEED_ENABLED.get()) return;
        LivingEntity victim = event.getEntity();
        // The effect is applied on the server only. Client-side damage events stop here.
        if (victim.level().isClientSide()) return;
        // A hit exactly at the minimum still counts. Only smaller hits are skipped.
        if (event.getAmount() < RTConfig.BLEED_MIN_DAMAGE.get().floatValue()) return;
        if (!isSharp(event.getSource())) return;
        // Bleeding applies when the roll is below the chance. Because nextFloat is in [0,1), a
        // chance of 0 never bleeds and a chance of 1 always does.
        if (victim.getRandom().nextFloat() >= RTConfig.BLEED_CHANCE.get()) return;
        // Seconds become ticks at 20 ticks per second. For example, 6 seconds gives 120 ticks.
        int durationTicks = RTConfig.BLEED_DURATION_SECONDS.get() * 20;
        victim.addEffect(new MobEffectInstance(RTEffects.BLEEDING, durationTicks, 0));
    }

    /**
     * True when the incoming damage came from a sharp source. Two routes:
     * <ul>
     *   <li>Direct entity is an {@link AbstractArrow} (covers arrows, tipped arrows, and any
     *       modded projectile extending {@code AbstractArrow}).</li>
     *   <li>The attacker holds an item in the sharp tag, or is a mob whose entity-type is in
     *       the sharp tag.</li>
     * </ul>
     */
    private static boolean isSharp(DamageSource source) {
        // The projectile is checked before the attacker. An arrow hit counts even when the shooter
        // holds nothing sharp or is absent.
        if (source.getDirectEntity() instanceof AbstractArrow) return true;
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) {
            return living.getMainHandItem().is(RTItemTags.BLEEDING_WEAPONS)
                    || living.getType().is(RTEntityTags.CAUSES_BLEEDING);
        }
        // A null or non-living attacker never counts as sharp.
        return false;
    }

    private BleedingHandler() {
    }
}
