// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (not the real game): a screen over a menu, centred panel, hovered slot and its tooltip.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    protected final Component f_169604_;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected int f_97730_ = 8;
    protected int f_97731_;
    protected int f_97735_;
    protected int f_97736_;
    protected Slot f_97734_;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = Component.m_237115_("container.inventory");
        this.f_97731_ = f_97727_ - 94;
    }

    public T m_6262_() {
        return f_97732_;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        m_7286_(pose, partialTick, mouseX, mouseY);
        super.m_6305_(pose, mouseX, mouseY, partialTick);
        f_97734_ = null;
        // Unlike the game, no slot is drawn here, and a slot need not be active to count as
        // hovered.
        for (Slot slot : f_97732_.f_38839_)
            if (m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY)) f_97734_ = slot;
        pose.m_85836_();
        pose.m_85837_(f_97735_, f_97736_, 0);
        m_7027_(pose, mouseX, mouseY);
        pose.m_85849_();
    }

    protected abstract void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY);

    protected void m_7027_(PoseStack pose, int mouseX, int mouseY) {
        f_96547_.m_92889_(pose, f_96539_, f_97728_, f_97729_, 4210752);
        f_96547_.m_92889_(pose, f_169604_, f_97730_, f_97731_, 4210752);
    }

    protected void m_7025_(PoseStack pose, int mouseX, int mouseY) {
        // Unlike the game, an item carried on the cursor does not stop this tooltip here.
        if (f_97734_ != null && f_97734_.m_6657_()) m_6057_(pose, f_97734_.m_7993_(), mouseX, mouseY);
    }

    /** Whether the mouse is over the area at (x, y) of the panel, with one pixel of margin. */
    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        mouseX -= f_97735_;
        mouseY -= f_97736_;
        return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
    }

    public int getGuiLeft() {
        return f_97735_;
    }

    public int getGuiTop() {
        return f_97736_;
    }
}
