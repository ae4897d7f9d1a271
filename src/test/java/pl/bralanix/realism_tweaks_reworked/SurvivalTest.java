/*
 * Drives a player in a ServerLevel through eating, being hurt and using a bandage, then reads
 * effects, health, exhaustion and the particles and sounds the level recorded. Chances are pinned
 * to 1.0 or 0.0 through RTConfig where an outcome must be certain. The helpers clear the effect
 * before each trial so results do not carry over between calls.
 */
package pl.bralanix.realism_tweaks_reworked;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;
import pl.bralanix.realism_tweaks_reworked.effect.RTEffects;
import pl.bralanix.realism_tweaks_reworked.item.RTItems;

import static org.junit.jupiter.api.Assertions.*;

/** Food poisoning, bleeding and the bandage. */
class SurvivalTest extends ModTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets a fresh level and player.
     */
    private final ServerLevel level = new ServerLevel(7L);
    private final Player player = new Player(level, "Steve");

    @Test
    void eatingRiskyFoodMayPoison() {
        RTConfig.POISON_CHANCE.set(1.0D);
        RTConfig.POISON_SEVERE_CHANCE.set(1.0D);
        MobEffectInstance poisoning = poisoningAfterEating(Items.ROTTEN_FLESH);
        // Rotten flesh with both chances at 1.0 gives the severe form: 400 ticks at amplifier 1,
        // plus 140 ticks of nausea.
        assertEquals(400, poisoning.getDuration());
        assertEquals(1, poisoning.getAmplifier());
        assertEquals(140, player.getEffect(MobEffects.CONFUSION).getDuration());
        // Beef stays at amplifier 0 even with the severe chance at 1.0.
        assertEquals(0, poisoningAfterEating(Items.BEEF).getAmplifier());

        assertNull(poisoningAfterEating(Items.BREAD));
        RTConfig.POISON_CHANCE.set(0.0D);
        assertNull(poisoningAfterEating(Items.BEEF));
    }

    @Test
    void foodPoisoningSlowsAndRetchesOnTheServerOnly() {
        double speed = player.getAttributeValue(Attributes.MOVEMENT_SPEED);
        player.addEffect(new MobEffectInstance(RTEffects.FOOD_POISONING, 100, 1));
        assertEquals(speed * 0.8D, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        player.tick();
        // One tick at amplifier 1 adds 6.0 exhaustion and records a spit particle and a llama spit
        // sound.
        assertEquals(6.0F, player.getFoodData().getExhaustionLevel());
        assertEquals(ParticleTypes.SPIT, level.particles.get(0).type());
        assertEquals(SoundEvents.LLAMA_SPIT, level.sounds.get(0).sound());
        tick(player, 99);
        // After 100 ticks in all, the effect's duration, exhaustion stands at 12.0, the effect is
        // gone and the speed is back to its value before.
        assertEquals(12.0F, player.getFoodData().getExhaustionLevel());
        assertFalse(player.hasEffect(RTEffects.FOOD_POISONING));
        assertEquals(speed, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);

        // A level built with true, as onClient's is, gets no exhaustion from the same effect.
        Player onClient = new Player(new Level(true, 7L), "Alex");
        onClient.addEffect(new MobEffectInstance(RTEffects.FOOD_POISONING, 100, 1));
        onClient.tick();
        assertEquals(0.0F, onClient.getFoodData().getExhaustionLevel());
    }

    @Test
    void sharpHitsCauseBleeding() {
        RTConfig.BLEED_CHANCE.set(1.0D);
        // With the chance at 1.0, an arrow hit of 2.0 bleeds for 200 ticks, and a wolf's bite and
        // an iron sword held by a zombie bleed too.
        assertTrue(bleedsAfter(level.damageSources().arrow(new Arrow(level), null), 2.0F));
        assertEquals(200, player.getEffect(RTEffects.BLEEDING).getDuration());
        assertTrue(bleedsAfter(level.damageSources().mobAttack(new LivingEntity(EntityType.WOLF, level)), 3.0F));
        LivingEntity armed = new LivingEntity(EntityType.ZOMBIE, level);
        armed.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
        assertTrue(bleedsAfter(level.damageSources().mobAttack(armed), 3.0F));

        // An unarmed zombie, an arrow hit of only 1.5 and a fall cause no bleeding, so the arrow's
        // threshold lies above 1.5 and at most 2.0.
        assertFalse(bleedsAfter(level.damageSources().mobAttack(new LivingEntity(EntityType.ZOMBIE, level)), 3.0F));
        assertFalse(bleedsAfter(level.damageSources().arrow(new Arrow(level), null), 1.5F));
        assertFalse(bleedsAfter(level.damageSources().fall(), 3.0F));
    }

    @Test
    void bleedingThrobsItsOwnDamageUntilDeath() {
        player.addEffect(new MobEffectInstance(RTEffects.BLEEDING, 200, 1));
        player.tick();
        // At amplifier 1 the first tick takes 2 health, 20 to 18, with a damage indicator
        // particle.
        assertEquals(18.0F, player.getHealth());
        assertEquals(ParticleTypes.DAMAGE_INDICATOR, level.particles.get(0).type());
        tick(player, 39);
        // Nothing more is lost over the next 39 ticks, so the next throb comes on the 41st tick;
        // at 2 health it kills.
        assertEquals(18.0F, player.getHealth());
        player.setHealth(2.0F);
        player.tick();
        assertEquals(0.0F, player.getHealth());
        assertEquals(Component.translatable("death.attack.realism_tweaks_reworked.bleeding", "Steve").getString(),
                level.messages.get(0).getString());
        assertTrue(level.messages.get(0).getString().startsWith("Steve "));
    }

    @Test
    void bandageStopsBleedingAndHeals() {
        ItemStack bandages = new ItemStack(RTItems.BANDAGE, 3);
        assertEquals(16, bandages.getMaxStackSize());
        player.setItemInHand(InteractionHand.MAIN_HAND, bandages);
        assertEquals(InteractionResult.PASS, bandages.use(level, player, InteractionHand.MAIN_HAND).getResult());
        assertFalse(player.isUsingItem());

        // 1039 ticks of bleeding: no throb falls within the 32 ticks of use.
        player.addEffect(new MobEffectInstance(RTEffects.BLEEDING, 1039, 0));
        player.setHealth(10.0F);
        assertEquals(InteractionResult.CONSUME, bandages.use(level, player, InteractionHand.MAIN_HAND).getResult());
        tick(player, 31);
        assertTrue(player.hasEffect(RTEffects.BLEEDING));
        player.tick();
        assertFalse(player.hasEffect(RTEffects.BLEEDING));
        // The 32nd tick finishes the use: bleeding removed, health 10 to 12, a wool place sound,
        // and one bandage of three spent.
        assertEquals(12.0F, player.getHealth());
        assertEquals(SoundEvents.WOOL_PLACE, level.sounds.get(0).sound());
        assertEquals(2, bandages.getCount());

        player.getAbilities().instabuild = true;
        player.addEffect(new MobEffectInstance(RTEffects.BLEEDING, 1039, 0));
        bandages.use(level, player, InteractionHand.MAIN_HAND);
        tick(player, 32);
        assertFalse(player.hasEffect(RTEffects.BLEEDING));
        // With instabuild on, the bandage still stops bleeding but the count stays at 2.
        assertEquals(2, bandages.getCount());
    }

    private MobEffectInstance poisoningAfterEating(Item food) {
        // Clearing the effect first keeps an earlier call's poisoning from being read back.
        player.removeEffect(RTEffects.FOOD_POISONING);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(food));
        player.getItemInHand(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND);
        // 32 ticks finish eating, which the empty hand then confirms; null is returned when no
        // poisoning was given.
        tick(player, 32);
        assertTrue(player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());
        return player.getEffect(RTEffects.FOOD_POISONING);
    }

    private boolean bleedsAfter(net.minecraft.world.damagesource.DamageSource source, float amount) {
        player.removeEffect(RTEffects.BLEEDING);
        player.hurt(source, amount);
        // Health goes back to 20 so repeated hits do not wear the player down between calls.
        player.setHealth(20.0F);
        return player.hasEffect(RTEffects.BLEEDING);
    }
}
