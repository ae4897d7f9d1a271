/*
 * Holds at most one pending water-impact record per player. Setting replaces or clears it.
 * Consuming returns it and clears it, so each record is read only once.
 */
package pl.bralanix.realism_tweaks_reworked.mixin;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import pl.bralanix.realism_tweaks_reworked.api.WaterImpactContext;
import pl.bralanix.realism_tweaks_reworked.api.WaterImpactHolder;

@Mixin(Player.class)
public abstract class PlayerWaterImpactMixin implements WaterImpactHolder {

    @Unique
    @Nullable
    private WaterImpactContext rt$lastImpact;

    @Override
    public void rt$setWaterImpact(@Nullable WaterImpactContext context) {
        this.rt$lastImpact = context;
    }

    @Override
    @Nullable
    public WaterImpactContext rt$consumeWaterImpact() {
        // Read then clear, so a second call returns null.
        WaterImpactContext value = this.rt$lastImpact;
        this.rt$lastImpact = null;
        return value;
    }
}
