/*
 * A 24-by-24 button that draws the stack an ItemStackCycleTimer picks from a list, or else a
 * 16-by-16 icon region, then a tinted overlay and a m_7428_ call while m_198029_ is true. The
 * list, timer and icon are kept as passed in and read on every draw, so changes to the list show
 * on the next frame.
 */
package cz.velrirel.mobautomachines.container.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import cz.velrirel.mobautomachines.book.IconImage;
import cz.velrirel.mobautomachines.book.ItemStackCycleTimer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ItemStackButton extends Button {

    private ItemStackCycleTimer timer;
    private NonNullList<ItemStack> items;
    private IconImage iconImage;

    public ItemStackButton(OnPress pOnPress, ItemStackCycleTimer timer, NonNullList<ItemStack> items, IconImage iconImage, OnTooltip pOnTooltip) {
        // The button starts at 0,0, so its owner must place it before it is drawn where intended.
        super(0, 0, 24, 24, Component.m_237119_(), pOnPress, pOnTooltip);
        this.items = items;
        this.iconImage = iconImage;
        this.timer = timer;
    }

    @Override
    public void m_6303_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        if (!items.isEmpty()) {
            // An offset of 4 centres a 16-pixel image in the 24-pixel box: (24 - 16) / 2 = 4.
            Minecraft.m_91087_().m_91291_().m_115123_(this.timer.getAktualStack(this.items), f_93620_ + 4, f_93621_ + 4);
        } else if (iconImage != null) {
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.m_157456_(0, iconImage.getLocation());
            m_93228_(pPoseStack, f_93620_ + 4, f_93621_ + 4, iconImage.getX(), iconImage.getY(), 16, 16);
        }

        RenderSystem.m_157429_(0.7647059f, 0.14509805f, 0.11372549f, 1.0f);
        if (m_198029_()) {
            RenderSystem.m_69465_();
            RenderSystem.m_69444_(true, true, true, false);
            m_168740_(pPoseStack, f_93620_, f_93621_, this.f_93620_ + this.f_93618_, this.f_93621_ + this.f_93619_, -2130706433, -2130706433, m_93252_());
            RenderSystem.m_69444_(true, true, true, true);
            RenderSystem.m_69482_();
        }

        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
        if (m_198029_()) {
            m_7428_(pPoseStack, pMouseX, pMouseY);
        }
    }
}
