/*
 * Registers a config-screen factory on the mod container. The factory ignores its container
 * argument and builds the Cloth Config screen over the given parent screen whenever NeoForge
 * invokes it.
 */
package pl.bralanix.realism_tweaks_reworked.client;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public final class RTClientHooks {

    public static void registerConfigScreen(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (modContainer, parent) -> RTClothConfigScreen.create(parent));
    }

    private RTClientHooks() {
    }
}
