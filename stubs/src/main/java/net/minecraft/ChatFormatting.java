// Stand-in for net.minecraft.ChatFormatting (not the real game): text colours and formats.
package net.minecraft;

public enum ChatFormatting {
    BLUE(true), GRAY(true), WHITE(true), UNDERLINE(false);

    private final boolean color;

    ChatFormatting(boolean color) {
        this.color = color;
    }

    public boolean m_126665_() {
        return color;
    }

    public String m_126666_() {
        return name().toLowerCase();
    }
}
