/*
 * Adds the bandage item to the vanilla tools-and-utilities creative tab when its contents are
 * built, and leaves every other tab unchanged.
 */
package pl.bralanix.realism_tweaks_reworked.event;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import pl.bralanix.realism_tweaks_reworked.item.RTItems;

public final class RTCreativeTabs {

    public static void onBuildTabs(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(RTItems.BANDAGE);
        }
    }

    private RTCreativeTabs() {
    }
}
