/*
 * Registers both mob effects under the realism_tweaks_reworked namespace through one
 * DeferredRegister; each constructor reference creates its effect when the register runs, and the
 * holders resolve only after that.
 */
package pl.bralanix.realism_tweaks_reworked.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Deferred registrar for the mod's mob effects. */
public final class RTEffects {

    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "realism_tweaks_reworked");

    public static final Holder<MobEffect> FOOD_POISONING =
            EFFECTS.register("food_poisoning", FoodPoisoningEffect::new);

    public static final Holder<MobEffect> BLEEDING =
            EFFECTS.register("bleeding", BleedingEffect::new);

    private RTEffects() {
    }
}
