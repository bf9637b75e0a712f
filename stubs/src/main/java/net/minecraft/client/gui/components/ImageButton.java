// Stand-in for net.minecraft.client.gui.components.ImageButton (not the real game): a button drawn from a texture region (drawing draws nothing).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int textureWidth, int textureHeight, OnPress onPress) {
        this(x, y, width, height, xTexStart, yTexStart, yDiffTex, texture, textureWidth, textureHeight, onPress, f_93716_, Component.m_237119_());
    }

    /**
     * The texture arguments are dropped here; the game keeps them to draw the button.
     */
    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int textureWidth, int textureHeight, OnPress onPress, OnTooltip onTooltip, Component message) {
        super(x, y, width, height, message, onPress, onTooltip);
    }
}
