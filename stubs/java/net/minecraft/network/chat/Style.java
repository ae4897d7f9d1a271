// Stand-in for Minecraft's Style: here only a text colour.
package net.minecraft.network.chat;

public final class Style {
    public static final Style EMPTY = new Style(null);

    private final TextColor color;

    Style(TextColor color) { this.color = color; }
    public TextColor getColor() { return color; }
}
