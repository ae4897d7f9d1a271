// Stand-in for Minecraft's Mth: the few math helpers the mod calls.
package net.minecraft.util;

public final class Mth {
    public static int floor(double value) { return (int) Math.floor(value); }
    public static int ceil(float value) { return (int) Math.ceil(value); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    private Mth() {}
}
