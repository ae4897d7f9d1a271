/*
 * Replaces a player's death message when a water landing recorded a lethal impact on that player.
 * The hook runs at the start of getDeathMessage and supplies its own return value, which skips the
 * vanilla message.
 */
package pl.bralanix.realism_tweaks_reworked.mixin;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import pl.bralanix.realism_tweaks_reworked.api.WaterImpactContext;
import pl.bralanix.realism_tweaks_reworked.api.WaterImpactHolder;
import pl.bralanix.realism_tweaks_reworked.config.RTConfig;
import pl.bralanix.realism_tweaks_reworked.event.WaterImpactDeathMessages;

@Mixin(CombatTracker.class)
public abstract class CombatTrackerMixin {

    @Shadow
    @Final
    private LivingEntity mob;

    @Inject(method = "getDeathMessage", at = @At("HEAD"), cancellable = true)
    private void rt$waterImpactDeathMessage(CallbackInfoReturnable<Component> cir) {
        // Either config switch being off leaves the vanilla message.
        if (!RTConfig.WATER_ENABLED.get()) return;
        if (!RTConfig.WATER_DEATH_MESSAGES.get()) return;
        if (!(this.mob instanceof Player player)) return;
        if (!(player instanceof WaterImpactHolder holder)) return;

        // Consuming clears the record, so a later death by other means gets the normal message.
        WaterImpactContext ctx = holder.rt$consumeWaterImpact();
        // No pending record means this death was not a recorded water impact.
        if (ctx == null) return;

        // Setting the return value cancels the vanilla method.
        cir.setReturnValue(WaterImpactDeathMessages.build(player, ctx.depth(), ctx.fallDistance()));
    }
}
