// Stand-in for net.minecraft.client.gui.components.AbstractWidget (not the real game): a positioned widget with hover and click handling.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent {
    public int f_93620_;
    public int f_93621_;
    public int f_93618_;
    public int f_93619_;
    protected boolean f_93622_;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    private final Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    public Component m_6035_() {
        return message;
    }

    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        if (!f_93624_) return;
        f_93622_ = mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
        m_6303_(pose, mouseX, mouseY, partialTick);
    }

    /**
     * This only passes hovering on to m_7428_; the game's version also draws the widget and its
     * message.
     */
    public void m_6303_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        if (m_198029_()) m_7428_(pose, mouseX, mouseY);
    }

    public boolean m_198029_() {
        return f_93622_;
    }

    public void m_7428_(PoseStack pose, int mouseX, int mouseY) {
    }

    public void m_5716_(double mouseX, double mouseY) {
    }

    /**
     * Unlike the game, no click sound is played before m_5716_.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (m_7972_(button) && m_93680_(mouseX, mouseY)) {
            m_5716_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    protected boolean m_7972_(int button) {
        return button == 0;
    }

    protected boolean m_93680_(double mouseX, double mouseY) {
        return f_93623_ && f_93624_ && mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
    }
}
