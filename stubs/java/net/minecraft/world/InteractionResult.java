// Stand-in for Minecraft's InteractionResult: what a use click did.
package net.minecraft.world;

public enum InteractionResult {
    CONSUME,
    PASS
}
