// Stand-in for Minecraft's MutableComponent: a component whose style can be set.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        // Replaces the whole style with this colour, where the game merges the format into the
        // current style.
        style = new Style(TextColor.fromLegacyFormat(format));
        return this;
    }

    @Override public Style getStyle() { return style; }

    @Override
    public String getString() {
        if (key == null) {
            return text;
        }
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        }
        return String.format(Language.getInstance().getOrDefault(key), values);
    }

}
