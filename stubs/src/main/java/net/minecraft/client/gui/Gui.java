// Stand-in for net.minecraft.client.gui.Gui (not the real game): the in-game overlay; the mod only uses its inherited blit.
package net.minecraft.client.gui;

public class Gui extends GuiComponent {
}
