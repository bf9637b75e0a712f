// Stand-in for net.minecraft.client.gui.GuiComponent (not the real game): blit and fill calls draw nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    /**
     * Nothing here ever sets blitOffset, so m_93252_ always gives 0, while the game lets the
     * offset be set.
     */
    private int blitOffset;

    public int m_93252_() {
        return blitOffset;
    }

    public void m_93228_(PoseStack pose, int x, int y, int u, int v, int width, int height) {
    }

    public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public static void m_93160_(PoseStack pose, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
    }

    public static void m_93143_(PoseStack pose, int x, int y, int blitOffset, float u, float v, int width, int height, int textureHeight, int textureWidth) {
    }

    public static void m_93172_(PoseStack pose, int x1, int y1, int x2, int y2, int color) {
    }

    protected static void m_168740_(PoseStack pose, int x1, int y1, int x2, int y2, int colorFrom, int colorTo, int blitOffset) {
    }
}
