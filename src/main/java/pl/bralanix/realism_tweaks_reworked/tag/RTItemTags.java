/*
 * Holds item tag keys in the realism_tweaks_reworked namespace; which items belong to each tag is
 * set by data, not here.
 */
package pl.bralanix.realism_tweaks_reworked.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class RTItemTags {
    private RTItemTags() {
    }

    public static final TagKey<Item> BLEEDING_WEAPONS =
            tag("bleeding_weapons");

    /**
     * Builds a key in the item registry; only the path changes from tag to tag.
     */
    private static TagKey<Item> tag(String path) {
        return TagKey.create(
                Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("realism_tweaks_reworked", path)
        );
    }
}
