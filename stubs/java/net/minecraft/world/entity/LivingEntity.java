// Stand-in for Minecraft's LivingEntity: health, effects, combat, hands, item use.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps health under a fixed maximum of 20 rather than the max-health attribute; unlike
 * Minecraft's LivingEntity, a hit gives no invulnerability time and armour reduces nothing.
 */
public class LivingEntity extends Entity {
    private float health = getMaxHealth();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final CombatTracker combatTracker = new CombatTracker(this);
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand;
    private int useItemRemaining;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        super.tick();
        for (MobEffectInstance instance : List.copyOf(activeEffects.values())) {
            if (!instance.tick(this)) {
                activeEffects.remove(instance.getEffect());
            }
        }
        if (!useItem.isEmpty() && --useItemRemaining == 0) {
            ItemStack used = useItem.copy();
            ItemStack result = useItem.finishUsingItem(level(), this);
            NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used));
            setItemInHand(usedHand, result);
            useItem = ItemStack.EMPTY;
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isDeadOrDying()) {
            return false;
        }
        // The event's cancellation and any changed amount are ignored, so health still drops by
        // the original amount; in NeoForge, cancelling this event stops the damage.
        NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        combatTracker.recordDamage(source, amount);
        setHealth(health - amount);
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    public void die(DamageSource source) {}

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // The safe fall distance is fixed at 3 blocks and Jump Boost is not subtracted, unlike
        // Minecraft.
        int damage = Mth.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && hurt(source, damage);
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return 20.0F; }

    public void heal(float amount) {
        if (!isDeadOrDying()) {
            setHealth(health + amount);
        }
    }

    public boolean isDeadOrDying() { return health <= 0.0F; }
    public CombatTracker getCombatTracker() { return combatTracker; }

    public boolean addEffect(MobEffectInstance instance) {
        // A new instance always replaces the old one; Minecraft merges it with an existing effect
        // of the same type and can refuse it.
        activeEffects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect) != null; }

    // Base value, then the active effects' modifiers (scaled by amplifier + 1) in the game's operation order.
    public double getAttributeValue(Holder<Attribute> attribute) {
        double added = attribute.value().defaultValue();
        double baseFactor = 1.0D;
        double totalFactor = 1.0D;
        for (MobEffectInstance instance : activeEffects.values()) {
            AttributeModifier modifier = instance.getEffect().value().getAttributeModifier(attribute);
            if (modifier == null) {
                continue;
            }
            double amount = modifier.amount() * (instance.getAmplifier() + 1);
            switch (modifier.operation()) {
                case ADD_VALUE -> added += amount;
                case ADD_MULTIPLIED_BASE -> baseFactor += amount;
                case ADD_MULTIPLIED_TOTAL -> totalFactor *= 1.0D + amount;
            }
        }
        return added * baseFactor * totalFactor;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && useItem.isEmpty()) {
            useItem = stack;
            usedHand = hand;
            useItemRemaining = stack.getUseDuration(this);
        }
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public int getArmorValue() { return 0; }
}
