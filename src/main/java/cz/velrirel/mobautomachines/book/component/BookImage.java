/*
 * Draws one texture as a page component at the left margin plus a centring offset, then moves yPos
 * down by the drawn height plus one. A shrunk image that is still wider than
 * BookScreen.BOOK_PAGE_WIDTH is scaled to that width, with its height scaled by the same ratio,
 * and gets no offset.
 */
package cz.velrirel.mobautomachines.book.component;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import cz.velrirel.mobautomachines.container.screen.BookScreen;
import cz.velrirel.mobautomachines.util.RefFloat;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * An image centred on the page, with its size divided by shrink.
 */
public class BookImage implements BookComponent {
	
	private final ResourceLocation location;
	private int width, height;
	/**
	 * 1 keeps the given size and 2 halves it; the three-argument constructor uses 1.
	 */
	private float shrink;
	
	public BookImage(ResourceLocation location, int width, int height, float shrink) {
		this.location = location;
		this.width = width;
		this.height = height;
		this.shrink = shrink;
	}
	
	public BookImage(ResourceLocation location, int width, int height) {
		this(location, width, height, 1);
	}
	
	@Override
	public void init() {}

	@Override
	public void render(BookScreen screen, PoseStack poseStack, Font font, RefFloat yPos, int mouseX, int mouseY) {
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		RenderSystem.m_157429_(1F, 1F, 1F, 1F);
		RenderSystem.m_157456_(0, this.getLocation());
		
		// Example: a 200 by 100 image with shrink 2 becomes 100 by 50.
		int newWidth = Math.round(this.width / this.shrink);
		int newHeight = Math.round(this.height / this.shrink);
		
		int imageWidth = newWidth, imageHeight = newHeight, imageOffsetX = 0;
		// scale down images wider than the page
		if(newWidth > BookScreen.BOOK_PAGE_WIDTH) {
			// Ratio of the shrunk width to the page width; dividing both sides by it keeps the
			// aspect, rounded down.
			float meritko = newWidth / (float) BookScreen.BOOK_PAGE_WIDTH;
			imageWidth = Mth.m_14143_(newWidth / meritko);
			imageHeight = Mth.m_14143_(newHeight / meritko);
		} else {
			// Half the spare page width, rounded down, centres the image.
			imageOffsetX = Mth.m_14143_((BookScreen.BOOK_PAGE_WIDTH - newWidth) / 2.0F);
		}
		
		// 13 is the page's left margin, the same one BookText uses.
		GuiComponent.m_93160_(poseStack, screen.getStartX() + 13 + imageOffsetX, Math.round(yPos.getValue()), imageWidth, imageHeight, 0F, 0F, imageWidth, imageHeight, imageWidth, imageHeight);
		
		yPos.value += imageHeight + 1;
	}
	
	public ResourceLocation getLocation() {
		return this.location;
	}
	
	public int getWidth() {
		return this.width;
	}
	
	public int getHeight() {
		return this.height;
	}
}
