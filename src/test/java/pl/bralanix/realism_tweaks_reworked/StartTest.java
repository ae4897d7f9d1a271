/*
 * Checks what the mod sets up at start: its two effects and the bandage item in the registries,
 * the bandage as its only creative tab entry, the config screen extension, and the config files
 * with their defaults and how edited values are read back.
 */
package pl.bralanix.realism_tweaks_reworked;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;

import pl.bralanix.realism_tweaks_reworked.config.RTConfig;
import pl.bralanix.realism_tweaks_reworked.effect.BleedingEffect;
import pl.bralanix.realism_tweaks_reworked.effect.FoodPoisoningEffect;
import pl.bralanix.realism_tweaks_reworked.item.BandageItem;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class StartTest extends ModTest {

    @Test
    void loaderRegistersEffectsBandageTabAndScreen() {
        assertInstanceOf(FoodPoisoningEffect.class, BuiltInRegistries.MOB_EFFECT.get(id("food_poisoning")));
        assertInstanceOf(BleedingEffect.class, BuiltInRegistries.MOB_EFFECT.get(id("bleeding")));
        assertInstanceOf(BandageItem.class, BuiltInRegistries.ITEM.get(id("bandage")));
        // The bandage must be the single entry in Tools and Utilities, and every other tab must
        // stay empty.
        for (var tab : CreativeModeTabs.keys()) {
            assertEquals(tab == CreativeModeTabs.TOOLS_AND_UTILITIES ? 1 : 0, ModLoader.tabContents(tab).size(), tab.toString());
        }
        // The loop above has shown this tab holds exactly one stack.
        ItemStack inTab = ModLoader.tabContents(CreativeModeTabs.TOOLS_AND_UTILITIES).get(0);
        assertEquals(id("bandage"), BuiltInRegistries.ITEM.getKey(inTab.getItem()));
        assertTrue(ModLoader.container().getCustomExtension(IConfigScreenFactory.class).isPresent());
    }

    @Test
    void configFilesHoldDefaultsAndReadBackEdits() throws IOException {
        Path common = ModLoader.configFile(ModConfig.Type.COMMON);
        String text = Files.readString(common);
        assertTrue(text.contains("[heavy_objects]") && text.contains("damageMax = 20"), text);
        assertTrue(text.contains("#Per-tick chance") && text.contains("breakChance = 0.08"), text);
        assertTrue(Files.readString(ModLoader.configFile(ModConfig.Type.CLIENT)).contains("riskyFoodWarningTooltip = true"));

        // 7.5 is rejected when the configs reload: breakChance falls back to 0.08 and the file is
        // rewritten with it, while the valid edit of damageMax to 35 is kept.
        Files.writeString(common, text.replace("damageMax = 20", "damageMax = 35")
                .replace("breakChance = 0.08", "breakChance = 7.5"));
        ModLoader.loadConfigs();
        assertEquals(35, RTConfig.HEAVY_DAMAGE_MAX.get());
        assertEquals(0.08, RTConfig.ICE_BREAK_CHANCE.get());
        assertTrue(Files.readString(common).contains("breakChance = 0.08"));
    }
}
