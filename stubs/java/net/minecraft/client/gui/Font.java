// Stand-in for Minecraft's Font: every glyph is 5 pixels wide plus 1 of spacing.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) { return text.codePointCount(0, text.length()) * 6; }
}
