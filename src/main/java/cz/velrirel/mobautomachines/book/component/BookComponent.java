/*
 * Contract for page content: init prepares data before drawing, and render draws at yPos and moves
 * yPos down past what it drew.
 */
package cz.velrirel.mobautomachines.book.component;

import com.mojang.blaze3d.vertex.PoseStack;

import cz.velrirel.mobautomachines.container.screen.BookScreen;
import cz.velrirel.mobautomachines.util.RefFloat;

import net.minecraft.client.gui.Font;

public interface BookComponent {
	
	void init();
	
	void render(BookScreen screen, PoseStack poseStack, Font font, RefFloat yPos, int mouseX, int mouseY);
}
