/*
 * Contract for an object that holds a nullable WaterImpactContext through a setter and a
 * consume-named getter.
 */
package pl.bralanix.realism_tweaks_reworked.api;

import org.jetbrains.annotations.Nullable;

public interface WaterImpactHolder {
    void rt$setWaterImpact(@Nullable WaterImpactContext context);

    @Nullable
    WaterImpactContext rt$consumeWaterImpact();
}
