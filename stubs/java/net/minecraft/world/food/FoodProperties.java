// Stand-in for Minecraft's FoodProperties: what makes an item edible.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation) {
}
