package pl.bralanix.realism_tweaks_reworked.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Food Poisoning: a little sluggishness plus periodic "retching", which drains hunger from
 * players and spits particles with a sound.
 */
public class FoodPoisoningEffect extends MobEffect {

    /** Sickly green tint for the effect. */
    private static final int COLOR = 0x6B8E23;

    /** How much hunger each retch costs, per amplifier level. */
    private static final float RETCH_EXHAUSTION = 3.0F;

    /** One retch every 2.5s (50 ticks). */
    private static final int RETCH_INTERVAL = 50;

    public FoodPoisoningEffect() {
        super(MobEffectCategory.HARMFUL, COLOR);
        // Sluggishness: -10% movement speed.
        addAttributeModifier(Attributes.MOVEMENT_SPEED,
                ResourceLocation.fromNamespaceAndPath("realism_tweaks_reworked", "food_poisoning_sluggishness"),
                -0.10D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Fires on every 50th remaining tick. A 20 s (400-tick) effect retches eight times.
        return duration % RETCH_INTERVAL == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity living, int amplifier) {
        // On the client no retch happens. Returning true keeps the effect active.
        if (!(living.level() instanceof ServerLevel level)) {
            return true;
        }

        // Retching: strip a little hunger ...
        if (living instanceof Player player) {
            // Four exhaustion costs one saturation or food point. So each retch costs three
            // quarters of a point at amplifier 0. Non-players get only the particles and sound.
            player.causeFoodExhaustion(RETCH_EXHAUSTION * (amplifier + 1));
        }

        // ... and a puff of "spit" in front of the entity with a queasy sound.
        Vec3 look = living.getLookAngle();
        // Only the horizontal look direction shifts the puff 0.4 blocks forward. The vertical look
        // angle is ignored and the height stays just below the eyes.
        level.sendParticles(ParticleTypes.SPIT,
                living.getX() + look.x * 0.4D, living.getEyeY() - 0.1D, living.getZ() + look.z * 0.4D,
                6, 0.1D, 0.05D, 0.1D, 0.02D);
        // A null player plays the sound for everyone nearby. Pitch varies between 0.7 and 0.9.
        level.playSound(null, living.getX(), living.getY(), living.getZ(),
                SoundEvents.LLAMA_SPIT, SoundSource.PLAYERS, 0.7F, 0.7F + level.random.nextFloat() * 0.2F);
        return true;
    }
}
