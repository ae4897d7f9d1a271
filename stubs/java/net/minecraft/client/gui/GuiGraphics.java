// Stand-in for Minecraft's GuiGraphics: keeps what it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<DrawnString> drawn = new ArrayList<>();

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add(new DrawnString(text, x, y, color, dropShadow));
        return x + font.width(text);
    }

    public record DrawnString(String text, int x, int y, int color, boolean dropShadow) {}
}
