// Stand-in for Minecraft's Items: the vanilla items the tests hold and eat.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public final class Items {
    /**
     * Rotten flesh here gives no Hunger effect, unlike Minecraft's.
     */
    public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item.Properties().food(new FoodProperties(4, 0.1F)));
    public static final Item BEEF = register("beef", new Item.Properties().food(new FoodProperties(3, 0.3F)));
    public static final Item BREAD = register("bread", new Item.Properties().food(new FoodProperties(5, 0.6F)));
    public static final Item IRON_SWORD = register("iron_sword", new Item.Properties().stacksTo(1));

    private static Item register(String name, Item.Properties properties) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(properties));
    }

    private Items() {}
}
