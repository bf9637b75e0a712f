/*
 * A button of any size whose background is pieced together from four parts of
 * MainScreen.SIDE_BUDDON_TEX, then covered by a same-sized region of MainScreen.ICONS_TEX read at
 * xTexStart, yTexStart. The background is drawn in a pose translated to the button's corner, so
 * those coordinates are relative to it, while the icon uses absolute coordinates. Moving the
 * button with setPosition moves both parts together.
 */
package cz.velrirel.mobautomachines.container.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import cz.velrirel.mobautomachines.util.Utils;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CustomImageButton extends Button {

    private int xTexStart;
    private int yTexStart;

    public CustomImageButton(int pX, int pY, int pWidth, int pHeight, int pXTexStart, int pYTexStart, OnPress pOnPress, OnTooltip pOnTooltip) {
        super(pX, pY, pWidth, pHeight, Component.m_237119_(), pOnPress, pOnTooltip);
        this.xTexStart = pXTexStart;
        this.yTexStart = pYTexStart;
    }

    public void setPosition(int pX, int pY) {
        this.f_93620_ = pX;
        this.f_93621_ = pY;
    }

    public void setxTexStart(int xTexStart) {
        this.xTexStart = xTexStart;
    }

    public void setyTexStart(int yTexStart) {
        this.yTexStart = yTexStart;
    }

    @Override
    public void m_6303_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        pPoseStack.m_85836_();
        pPoseStack.m_85837_(f_93620_, f_93621_, 0);

        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, MainScreen.SIDE_BUDDON_TEX);

        // Two strips come from the texture's left column and top row, and the body comes from its
        // bottom-right corner, with sizes taken from f_93619_ and f_93618_ minus 4. With both at
        // 20, the strips are 16 long read from 240 (256-20+4), the body is 16x16 from 240,240, and
        // the corner below is 4x4 from 0,0. Values from 4 to 256 keep these reads inside the
        // texture.
        Utils.drawTexturedModalRect(pPoseStack, 0, 4, 0, 256-f_93619_+4, 4, f_93619_-4, m_93252_());
        Utils.drawTexturedModalRect(pPoseStack, 4, 0, 256-f_93618_+4, 0, f_93618_-4, 4, m_93252_());

        Utils.drawTexturedModalRect(pPoseStack, 0, 0, 0,0,4, 4, m_93252_());

        Utils.drawTexturedModalRect(pPoseStack, 4, 4, 256-f_93618_+4, 256-f_93619_+4, f_93618_-4, f_93619_-4, m_93252_());

        // The pose is popped before the icon because the icon is placed with absolute coordinates.
        pPoseStack.m_85849_();

        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, MainScreen.ICONS_TEX);

        RenderSystem.m_69482_();

        // The icon covers the whole button, read from a 256x256 sheet.
        this.m_93133_(pPoseStack, this.f_93620_, this.f_93621_, xTexStart, yTexStart, f_93618_, f_93619_, 256, 256);

        if (this.f_93622_) {
            this.m_7428_(pPoseStack, pMouseX, pMouseY);
        }
    }

}
