/*
 * Lets a fast arrow or trident break a block tagged as breakable by projectiles and keep flying.
 * The block is destroyed without drops, a glass-break sound plays, and the projectile keeps a
 * configured share of its speed.
 */
package pl.bralanix.realism_tweaks_reworked.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;
import pl.bralanix.realism_tweaks_reworked.tag.RTTags;

@Mixin(AbstractArrow.class)
public abstract class PenetratingProjectileMixin {

    // A fast enough projectile shatters a block tagged as breakable and keeps flying
    // instead of running the vanilla block impact.
    @Inject(method = "onHitBlock", at = @At("HEAD"), cancellable = true)
    private void rt$shatterFragileBlock(BlockHitResult result, CallbackInfo ci) {
        if (!RTConfig.PROJECTILE_ENABLED.get()) return;

        AbstractArrow self = (AbstractArrow) (Object) this;
        // Tridents are skipped unless their own config switch allows them.
        if (!RTConfig.PROJECTILE_AFFECT_TRIDENTS.get() && self instanceof ThrownTrident) return;

        Level level = self.level();
        if (level.isClientSide()) return;

        Vec3 velocity = self.getDeltaMovement();
        // Speed is measured in blocks per tick; anything slower than the minimum gets the vanilla
        // impact.
        if (velocity.length() < RTConfig.PROJECTILE_MIN_VELOCITY.get()) return;

        BlockPos pos = result.getBlockPos();
        BlockState state = level.getBlockState(pos);
        if (!state.is(RTTags.BREAKABLE_BY_PROJECTILE)) return;

        // The false argument destroys the block without dropping items.
        level.destroyBlock(pos, false);
        // Pitch varies randomly between 0.8 and 1.2.
        level.playSound(null, pos, SoundEvents.GLASS_BREAK, SoundSource.BLOCKS,
                1.0F, 0.8F + level.random.nextFloat() * 0.4F);

        // Cancelling onHitBlock leaves the arrow in flight; keep only part of its speed.
        self.setDeltaMovement(velocity.scale(RTConfig.PROJECTILE_VELOCITY_RETAINED.get()));
        // Without cancelling, vanilla would still run its impact against the now-destroyed block.
        ci.cancel();
    }
}
