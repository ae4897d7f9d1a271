package pl.bralanix.realism_tweaks_reworked.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pl.bralanix.realism_tweaks_reworked.api.WaterImpactContext;
import pl.bralanix.realism_tweaks_reworked.api.WaterImpactHolder;
import pl.bralanix.realism_tweaks_reworked.config.RTConfig;

/**
 * Gives server-side players fall damage when they land in water, scaled by how deep the water is.
 */
@Mixin(Entity.class)
public abstract class EntityWaterImpactMixin {

    /** How deep we look for water under the player's feet. */
    @Unique
    private static final int RT$MAX_WATER_DEPTH_CHECK = 24;

    /** Vanilla ignores this much fall; only the excess is converted to damage. */
    @Unique
    private static final float RT$VANILLA_SAFE_FALL_DISTANCE = 3.0F;

    @Unique
    private float rt$fallBeforeMove;

    @Unique
    private boolean rt$inWaterBeforeMove;

    @Inject(method = "move", at = @At("HEAD"))
    private void rt$captureBeforeMove(MoverType moverType, Vec3 deltaMovement, CallbackInfo ci) {
        // Reset first so a stale value never reaches the TAIL handler for non-players, clients or
        // a disabled config.
        this.rt$fallBeforeMove = 0.0F;
        if (!RTConfig.WATER_ENABLED.get()) return;

        Entity self = (Entity) (Object) this;
        if (!(self instanceof Player) || self.level().isClientSide()) return;

        // Snapshot taken before move runs, since the move itself may change fall distance.
        this.rt$fallBeforeMove = self.fallDistance;
        this.rt$inWaterBeforeMove = self.isInWater();
    }

    @Inject(method = "move", at = @At("TAIL"))
    private void rt$applyWaterImpact(MoverType moverType, Vec3 deltaMovement, CallbackInfo ci) {
        // Only a player who was out of water before this move counts as landing. Players already
        // swimming are skipped.
        if (this.rt$inWaterBeforeMove) return;

        float fallDistance = this.rt$fallBeforeMove;
        // fallBeforeMove is 0 for non-players and clients, so any non-negative minimum filters
        // them here too.
        if (fallDistance <= RTConfig.WATER_MIN_FALL_DISTANCE.get().floatValue()) return;

        Entity self = (Entity) (Object) this;
        if (!(self instanceof Player player) || self.level().isClientSide()) return;

        int depth = rt$waterDepth(player);
        if (depth <= 0) return;

        float cushion = rt$cushionMultiplier(depth);
        float multiplier = cushion * RTConfig.WATER_DAMAGE_SCALE.get().floatValue();
        // A zero damage scale or cushion turns the impact off.
        if (multiplier <= 0.0F) return;

        // Predict the hurt before applying it so we can announce lethal water impacts.
        float excessFall = Math.max(0, fallDistance - RT$VANILLA_SAFE_FALL_DISTANCE);
        // Rounded up like fall damage: a 13-block fall with multiplier 0.45 gives ceil(4.5) = 5.
        float predictedDamage = Mth.ceil(excessFall * multiplier);
        // Recorded only when predicted lethal, for CombatTrackerMixin to pick up.
        if (predictedDamage >= player.getHealth() && self instanceof WaterImpactHolder holder) {
            holder.rt$setWaterImpact(new WaterImpactContext(depth, fallDistance));
        }

        player.causeFallDamage(fallDistance, multiplier, player.damageSources().fall());
        // A death took the record above; one the player survived must not name a later death.
        if (self instanceof WaterImpactHolder holder) holder.rt$setWaterImpact(null);
        // Clearing both values stops the same fall from being charged again on a later move.
        player.resetFallDistance();
        this.rt$fallBeforeMove = 0.0F;
    }

    @Unique
    private int rt$waterDepth(Player player) {
        Level level = player.level();
        BlockPos feet = player.blockPosition();
        BlockPos.MutableBlockPos pos = feet.mutable();
        int surfaceY = Integer.MIN_VALUE;

        // Find the topmost water block within reach of the player's feet.
        for (int dy = 2; dy >= -1; dy--) {
            pos.setY(feet.getY() + dy);
            if (level.getFluidState(pos).is(FluidTags.WATER)) {
                surfaceY = feet.getY() + dy;
                break;
            }
        }
        if (surfaceY == Integer.MIN_VALUE) return 0;

        // Count how many contiguous water blocks lie below the surface (capped).
        int depth = 0;
        // Counts from the surface block itself downward and stops at the first non-water block or
        // at 24, so found water yields a depth of 1 to 24.
        for (int i = 0; i < RT$MAX_WATER_DEPTH_CHECK; i++) {
            pos.setY(surfaceY - i);
            if (!level.getFluidState(pos).is(FluidTags.WATER)) break;
            depth++;
        }
        return depth;
    }

    @Unique
    private float rt$cushionMultiplier(int depth) {
        float shallow = RTConfig.WATER_SHALLOW_CUSHION.get().floatValue();
        float deep = RTConfig.WATER_DEEP_CUSHION.get().floatValue();
        int safeDepth = RTConfig.WATER_SAFE_DEPTH.get();

        // The safeDepth <= 1 check also prevents a division by zero below.
        if (depth <= 1 || safeDepth <= 1) return shallow;
        if (depth >= safeDepth) return deep;

        // Ramp from shallow toward deep as the dive gets closer to safe depth.
        float t = (depth - 1) / (float) (safeDepth - 1);
        return Mth.lerp(t, shallow, deep);
    }
}
