/*
 * Bandage that can only be used while the player is bleeding. Holding use for the full duration
 * makes the game call finishUsingItem. On the server that removes bleeding, heals and plays a
 * sound. On both sides one bandage is used up unless the player is in creative mode.
 */
package pl.bralanix.realism_tweaks_reworked.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import pl.bralanix.realism_tweaks_reworked.effect.RTEffects;

/**
 * Simple medical bandage. Players hold use for {@link #USE_DURATION} ticks to wrap the
 * wound; on completion bleeding ends and a small amount of health is restored.
 */
public class BandageItem extends Item {

    /**
     * 32 ticks is 1.6 seconds of holding use.
     */
    private static final int USE_DURATION = 32;
    /**
     * Two health points, one heart.
     */
    private static final float PATCH_HEAL = 2.0F;

    public BandageItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Without bleeding the item passes, so no use starts and no bandage is spent.
        if (player.hasEffect(RTEffects.BLEEDING)) {
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(stack);
        }
        return InteractionResultHolder.pass(stack);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return USE_DURATION;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        // The bow animation is used for the hold.
        return UseAnim.BOW;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide()) {
            entity.removeEffect(RTEffects.BLEEDING);
            entity.heal(PATCH_HEAL);
            // The null player makes the sound audible to everyone nearby, including the user.
            level.playSound(null, entity.getX(), entity.getY(), entity.getZ(),
                    SoundEvents.WOOL_PLACE, SoundSource.PLAYERS, 0.9F, 1.1F);
        }
        // Non-player entities always consume a bandage; players only outside instabuild (creative)
        // mode.
        if (!(entity instanceof Player player) || !player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return stack;
    }
}
