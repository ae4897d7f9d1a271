// Stand-in for Minecraft's Attribute: an entity stat with its default value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {
}
