// Stand-in for Minecraft's MutableComponent: text with one colour style.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    public final String text;
    public final boolean translatable;
    public final Object[] args;
    public ChatFormatting style;

    MutableComponent(String text, boolean translatable, Object[] args) {
        this.text = text; this.translatable = translatable; this.args = args;
    }

    /**
     * Replaces the one stored format; Minecraft's withStyle merges the format into the existing
     * style.
     */
    public MutableComponent m_130940_(ChatFormatting f) { style = f; return this; }
    @Override public MutableComponent m_6881_() { MutableComponent c = new MutableComponent(text, translatable, args); c.style = style; return c; }

    @Override
    public String getString() {
        if (!translatable) return text;
        Object[] a = Arrays.stream(args).map(o -> o instanceof Component c ? c.getString() : String.valueOf(o)).toArray();
        return Language.format(text, a);
    }

    @Override public String toString() { return getString(); }
}
