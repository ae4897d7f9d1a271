// Stand-in for Minecraft's CreativeModeTab: only its type, for the tab keys.
package net.minecraft.world.item;

public final class CreativeModeTab {
    private CreativeModeTab() {}
}
