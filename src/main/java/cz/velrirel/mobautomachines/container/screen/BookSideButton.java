/*
 * A tab-shaped side button for the book. It draws a 22x16 tab from 0,192 of BOOK_LOCATION with a
 * 12x12 icon on top, and while hovered it reads the icon yDiff rows lower. With turn set, the tab
 * is drawn through a translated and turned pose, and the icon sits 3 px in instead of 7. The
 * two-argument-shorter constructor sets turn to false.
 */
package cz.velrirel.mobautomachines.container.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BookSideButton extends Button {

    private int xTexStart;
    private int yTexStart;
    /**
     * Row distance between the normal and the hovered icon. For example, yTexStart 192 with yDiff
     * 12 reads the hovered icon at row 204.
     */
    private int yDiff;
    private boolean turn;

    public BookSideButton(int pX, int pY, int pWidth, int pHeight, int pXTexStart, int pYTexStart, int yDiff, Button.OnPress pOnPress, Button.OnTooltip pOnTooltip, boolean turn) {
        super(pX, pY, pWidth, pHeight, Component.m_237119_(), pOnPress, pOnTooltip);
        this.xTexStart = pXTexStart;
        this.yTexStart = pYTexStart;
        this.yDiff = yDiff;
        this.turn = turn;
    }

    public BookSideButton(int pX, int pY, int pWidth, int pHeight, int pXTexStart, int pYTexStart, int yDiff, OnPress pOnPress, OnTooltip pOnTooltip) {
        this(pX, pY, pWidth, pHeight, pXTexStart, pYTexStart, yDiff, pOnPress, pOnTooltip, false);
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
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, BookScreen.BOOK_LOCATION);
        RenderSystem.m_69482_();

        int hoverOffset = this.m_198029_() ? yDiff : 0;

        if(!turn) {
            // The tab starts 2 px above the button's y, and the icon is inset 7 px.
            this.m_93133_(pPoseStack, this.f_93620_, this.f_93621_-2, 0, 192, 22, 16, 256, 256);
            this.m_93133_(pPoseStack, this.f_93620_+7, this.f_93621_, xTexStart, yTexStart + hoverOffset, 12, 12, 256, 256);
        } else {
            // The pose is pushed and popped so the translation and turn apply only to the tab, not
            // to the icon drawn after it.
            pPoseStack.m_85836_();
            pPoseStack.m_85837_(f_93620_, f_93621_, 0);
            pPoseStack.m_85845_(Vector3f.f_122227_.m_122240_(180));
            // These offsets are measured in the turned frame whose origin is the button's corner.
            this.m_93133_(pPoseStack, -22, -14, 0, 192, 22, 16, 256, 256);
            pPoseStack.m_85849_();
            this.m_93133_(pPoseStack, this.f_93620_+3, this.f_93621_, xTexStart, yTexStart + hoverOffset, 12, 12, 256, 256);
        }

        // m_7428_ is called only while f_93622_ is set.
        if (this.f_93622_) {
            this.m_7428_(pPoseStack, pMouseX, pMouseY);
        }
    }

}
