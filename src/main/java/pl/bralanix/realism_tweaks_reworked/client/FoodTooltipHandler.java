/*
 * Appends a colored warning line to item tooltips for risky foods when food poisoning and the
 * warning tooltip are both enabled. The annotation subscribes it automatically, on the client dist
 * only.
 */
package pl.bralanix.realism_tweaks_reworked.client;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import pl.bralanix.realism_tweaks_reworked.RealismTweaksReworked;
import pl.bralanix.realism_tweaks_reworked.config.RTConfig;
import pl.bralanix.realism_tweaks_reworked.food.RTFoodTags;

@EventBusSubscriber(modid = RealismTweaksReworked.MODID, value = Dist.CLIENT)
public final class FoodTooltipHandler {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        // The same two config checks as AppleSkinCompat, so both warnings turn on and off
        // together.
        if (!RTConfig.FOOD_POISONING_ENABLED.get() || !RTConfig.POISON_WARNING_TOOLTIP.get()) {
            return;
        }
        // The severe tag is tested first, so an item carrying both tags gets only the red severe
        // line. The yellow branch runs only when the severe test fails.
        if (event.getItemStack().is(RTFoodTags.RISKY_FOOD_SEVERE)) {
            event.getToolTip().add(Component.translatable("tooltip.realism_tweaks_reworked.risky_food_severe")
                    .withStyle(ChatFormatting.RED));
        } else if (event.getItemStack().is(RTFoodTags.RISKY_FOOD)) {
            // An item in neither tag gets no line at all.
            event.getToolTip().add(Component.translatable("tooltip.realism_tweaks_reworked.risky_food")
                    .withStyle(ChatFormatting.YELLOW));
        }
    }

    private FoodTooltipHandler() {
    }
}
