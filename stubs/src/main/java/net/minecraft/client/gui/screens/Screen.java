// Stand-in for net.minecraft.client.gui.screens.Screen (not the real game): a titled screen with widgets, clicks dispatched to them, and the last tooltip shown.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public abstract class Screen extends GuiComponent {
    /** Whether a shift key is held; set by whoever drives the client. */
    public static boolean shiftDown;

    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private List<Component> tooltip = List.of();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Called when the screen is shown: size, font, fresh widgets, then init. */
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_7861_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_169411_(AbstractWidget widget) {
        widgets.remove(widget);
    }

    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        tooltip = List.of();
        for (AbstractWidget widget : new ArrayList<>(widgets)) widget.m_6305_(pose, mouseX, mouseY, partialTick);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets)
            if (widget.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }

    public void m_7333_(PoseStack pose) {
    }

    public void m_96602_(PoseStack pose, Component text, int mouseX, int mouseY) {
        m_96597_(pose, List.of(text), mouseX, mouseY);
    }

    public void m_96597_(PoseStack pose, List<Component> lines, int mouseX, int mouseY) {
        // Stores the lines instead of drawing them, unlike the game, so getTooltip can read them.
        tooltip = List.copyOf(lines);
    }

    protected void m_6057_(PoseStack pose, ItemStack stack, int mouseX, int mouseY) {
        m_96597_(pose, stack.m_41651_(f_96541_.f_91074_, TooltipFlag.Default.NORMAL), mouseX, mouseY);
    }

    /** The lines of the tooltip shown during the last render (empty if none). */
    public List<Component> getTooltip() {
        return tooltip;
    }

    public static boolean m_96638_() {
        return shiftDown;
    }
}
