/*
 * Draws a warning glyph beside AppleSkin's food tooltip overlay for items tagged as risky food. It
 * does so only when both food poisoning and the warning tooltip are enabled in RTConfig.
 * register() must be called to subscribe the handler, and the main class calls it only on the
 * client with AppleSkin loaded.
 */
package pl.bralanix.realism_tweaks_reworked.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;
import pl.bralanix.realism_tweaks_reworked.food.RTFoodTags;

import squeek.appleskin.api.event.TooltipOverlayEvent;

public final class AppleSkinCompat {

    private static final String WARNING = "\u26A0";
    private static final int WARNING_COLOR = 0xFFD54F;

    public static void register() {
        // Passing the class rather than an instance subscribes its static @SubscribeEvent methods.
        NeoForge.EVENT_BUS.register(AppleSkinCompat.class);
    }

    @SubscribeEvent
    public static void onAppleSkinTooltip(TooltipOverlayEvent.Render event) {
        if (!RTConfig.FOOD_POISONING_ENABLED.get() || !RTConfig.POISON_WARNING_TOOLTIP.get()) {
            return;
        }
        // This checks the broader risky tag only, so the severe and ordinary cases get the same
        // glyph here.
        if (!event.itemStack.is(RTFoodTags.RISKY_FOOD)) {
            return;
        }
        Font font = Minecraft.getInstance().font;
        GuiGraphics graphics = event.guiGraphics;
        // Places the glyph to the left of the overlay with a 2-pixel gap: at event.x 100 and a
        // glyph width of 7, x is 100 - 7 - 2 = 91.
        int x = event.x - font.width(WARNING) - 2;
        // The final true draws the text with a drop shadow, in the fixed amber WARNING_COLOR.
        graphics.drawString(font, WARNING, x, event.y, WARNING_COLOR, true);
    }

    private AppleSkinCompat() {
    }
}
