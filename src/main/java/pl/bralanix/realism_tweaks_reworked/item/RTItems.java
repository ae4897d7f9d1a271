/*
 * Registers the mod's items through a deferred register in the mod namespace. ITEMS must be
 * attached to the mod event bus before BANDAGE can resolve.
 */
package pl.bralanix.realism_tweaks_reworked.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class RTItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("realism_tweaks_reworked");

    /**
     * The bandage stacks to 16.
     */
    public static final DeferredItem<Item> BANDAGE = ITEMS.register("bandage",
            () -> new BandageItem(new Item.Properties().stacksTo(16)));

    private RTItems() {
    }
}
