/*
 * Gives a player a chance of food poisoning on finishing an item in the risky-food tag. Items also
 * in the severe tag use the severe chance and amplifier. Every setting is read from RTConfig at
 * the moment of eating.
 */
package pl.bralanix.realism_tweaks_reworked.food;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;
import pl.bralanix.realism_tweaks_reworked.effect.RTEffects;

@EventBusSubscriber(modid = "realism_tweaks_reworked")
public final class FoodPoisoningHandler {

    private static final int MAX_NAUSEA_SECONDS = 7;

    @SubscribeEvent
    public static void onFinishEating(LivingEntityUseItemEvent.Finish event) {
        if (!RTConfig.FOOD_POISONING_ENABLED.get()) return;
        if (!(event.getEntity() instanceof Player player)) return;
        // Only the logical server rolls and applies effects, so a meal is rolled once.
        if (player.level().isClientSide()) return;

        ItemStack stack = event.getItem();
        // An item in only the severe tag never poisons, because this check returns first.
        if (!stack.is(RTFoodTags.RISKY_FOOD)) return;

        boolean severeFood = stack.is(RTFoodTags.RISKY_FOOD_SEVERE);
        double chance = severeFood ? RTConfig.POISON_SEVERE_CHANCE.get() : RTConfig.POISON_CHANCE.get();
        // nextFloat is in [0,1), so a chance of 0.25 poisons on rolls below 0.25; 0 never poisons
        // and 1 always does.
        if (player.getRandom().nextFloat() >= chance) return;

        int durationTicks = RTConfig.POISON_DURATION_SECONDS.get() * 20;
        int amplifier = severeFood ? RTConfig.POISON_SEVERE_AMPLIFIER.get() : 0;

        player.addEffect(new MobEffectInstance(RTEffects.FOOD_POISONING, durationTicks, amplifier));

        if (RTConfig.POISON_NAUSEA.get()) {
            // Nausea is capped at 140 ticks: a 30-second poisoning (600 ticks) still gives only 7
            // seconds of nausea.
            int nauseaTicks = Math.min(durationTicks, MAX_NAUSEA_SECONDS * 20);
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, nauseaTicks, 0));
        }
    }

    private FoodPoisoningHandler() {
    }
}
