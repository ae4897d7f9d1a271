/*
 * Exercises the mod's client hooks by posting events on NeoForge's event bus and reading what
 * comes back: tooltip lines added to a list, strings a GuiGraphics recorded, and the Cloth Config
 * screen that the mod container's IConfigScreenFactory builds. Screen entries are looked up by
 * their translated labels, so a renamed key makes the lookup throw. Values set here are undone
 * after each test by ModTest.
 */
package pl.bralanix.realism_tweaks_reworked;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.Test;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;

import squeek.appleskin.api.event.TooltipOverlayEvent;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The client side: the risky-food tooltip, the AppleSkin glyph and the Cloth Config screen. */
class ClientTest extends ModTest {

    @Test
    void riskyFoodTooltipWarnsInItsColour() {
        assertLine(tooltip(Items.ROTTEN_FLESH), "tooltip.realism_tweaks_reworked.risky_food_severe", ChatFormatting.RED);
        assertLine(tooltip(Items.BEEF), "tooltip.realism_tweaks_reworked.risky_food", ChatFormatting.YELLOW);
        assertTrue(tooltip(Items.BREAD).isEmpty());
        RTConfig.POISON_WARNING_TOOLTIP.set(false);
        assertTrue(tooltip(Items.BEEF).isEmpty());
        // The tooltip switch goes back on before poisoning is turned off, so the last empty
        // tooltip shows that FOOD_POISONING_ENABLED alone hides the line.
        RTConfig.POISON_WARNING_TOOLTIP.set(true);
        RTConfig.FOOD_POISONING_ENABLED.set(false);
        assertTrue(tooltip(Items.ROTTEN_FLESH).isEmpty());
    }

    @Test
    void appleSkinOverlayGetsAWarningGlyph() {
        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new TooltipOverlayEvent.Render(new ItemStack(Items.BEEF), 100, 40, graphics));
        // One string is expected, 8 pixels left of the overlay's x (100 - 6 - 2 = 92), at its y of
        // 40, in colour 0xFFD54F with a shadow.
        assertEquals(List.of(new GuiGraphics.DrawnString("\u26A0", 100 - 6 - 2, 40, 0xFFD54F, true)), graphics.drawn);
        NeoForge.EVENT_BUS.post(new TooltipOverlayEvent.Render(new ItemStack(Items.BREAD), 100, 40, graphics));
        // The same GuiGraphics is reused, so the count staying at 1 shows that bread drew nothing.
        assertEquals(1, graphics.drawn.size());
    }

    @Test
    void clothConfigScreenShowsSavesAndRefusesOutOfRange() throws IOException {
        RTConfig.BLEED_DURATION_SECONDS.set(12);
        ClothConfigScreen screen = (ClothConfigScreen) ModLoader.container()
                .getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(ModLoader.container(), null);
        // Category 6 holds the bleeding entries, 0 the heavy object ones and 5 the poison ones;
        // the duration of 12 set above must show as the entry's value.
        assertEquals(7, screen.getCategories().size());
        assertEquals(12, entry(screen, 6, "bleed.duration").getValue());
        AbstractConfigListEntry<Integer> damageMax = entry(screen, 0, "heavy.damage_max");
        assertEquals(20, damageMax.getValue());

        damageMax.setValue(1001);
        // 1001 is rejected, so saveAll reports failure and the common file keeps damageMax = 20.
        assertFalse(screen.saveAll());
        assertTrue(Files.readString(ModLoader.configFile(ModConfig.Type.COMMON)).contains("damageMax = 20"));

        damageMax.setValue(35);
        ClientTest.<Boolean>entry(screen, 5, "poison.warning_tooltip").setValue(false);
        assertTrue(screen.saveAll());
        assertEquals(35, RTConfig.HEAVY_DAMAGE_MAX.get());
        String common = Files.readString(ModLoader.configFile(ModConfig.Type.COMMON));
        // Saving writes both the edited entry and the duration of 12 set directly on RTConfig, and
        // the tooltip switch lands in the client file.
        assertTrue(common.contains("damageMax = 35") && common.contains("durationSeconds = 12"), common);
        assertTrue(Files.readString(ModLoader.configFile(ModConfig.Type.CLIENT)).contains("riskyFoodWarningTooltip = false"));
    }

    private static void assertLine(List<Component> lines, String key, ChatFormatting colour) {
        assertEquals(1, lines.size());
        assertEquals(Component.translatable(key).getString(), lines.get(0).getString());
        // Minecraft shows the raw key when a translation is missing, so this fails for an
        // untranslated line.
        assertFalse(lines.get(0).getString().startsWith("tooltip."));
        assertEquals(TextColor.fromLegacyFormat(colour), lines.get(0).getStyle().getColor());
    }

    private static List<Component> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item), lines));
        return lines;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> AbstractConfigListEntry<T> entry(ClothConfigScreen screen, int category, String key) {
        String label = Component.translatable("config.realism_tweaks_reworked." + key).getString();
        return (AbstractConfigListEntry<T>) screen.getCategories().get(category).getEntries().stream()
                .filter(entry -> entry.getFieldName().getString().equals(label)).findFirst().orElseThrow();
    }
}
