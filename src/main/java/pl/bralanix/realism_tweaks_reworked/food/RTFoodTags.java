package pl.bralanix.realism_tweaks_reworked.food;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Defines which foods can cause food poisoning. Drop a food item into the
 * {@code realism_tweaks_reworked:risky_food} tag (or the severe variant) to opt it in.
 */
public final class RTFoodTags {

    /** Foods that hold a chance of causing poisoning. */
    public static final TagKey<Item> RISKY_FOOD = tag("risky_food");

    /** Risky foods that use the severe chance and amplifier. */
    public static final TagKey<Item> RISKY_FOOD_SEVERE = tag("risky_food_severe");

    /**
     * Builds an item tag key in this mod's namespace, e.g. "risky_food" becomes
     * realism_tweaks_reworked:risky_food.
     */
    private static TagKey<Item> tag(String path) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("realism_tweaks_reworked", path));
    }

    /**
     * Holder for tag constants only, never instantiated.
     */
    private RTFoodTags() {
    }
}
