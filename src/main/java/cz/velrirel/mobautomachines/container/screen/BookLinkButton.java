/*
 * A button that draws only its message text with the client font at its own position, in colour 0
 * and with no background, and calls m_7428_ while m_198029_ holds. It is always built at 0,0, so
 * its owner has to position it.
 */
package cz.velrirel.mobautomachines.container.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class BookLinkButton extends Button {

    public BookLinkButton(int pWidth, int pHeight, Component pMessage, Button.OnPress pOnPress, OnTooltip pOnTooltip) {
        super(0, 0, pWidth, pHeight, pMessage, pOnPress, pOnTooltip);
    }

    @Override
    public void m_6303_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        Minecraft.m_91087_().f_91062_.m_92889_(pPoseStack, m_6035_(), f_93620_, f_93621_, 0);
        if(m_198029_())
            m_7428_(pPoseStack, pMouseX, pMouseY);
    }

}
