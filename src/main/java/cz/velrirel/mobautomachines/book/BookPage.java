/*
 * Keeps one book page: a title, its components in order, and the link buttons built for it. init
 * must run before the page is drawn. It calls init on each component, which is where BookText
 * builds its tokens. It then makes one BookLinkButton per link token, adds it to the screen and
 * stores it under the link's category. BookText.render later looks buttons up by that category to
 * move them onto the link text.
 */
package cz.velrirel.mobautomachines.book;

import com.mojang.datafixers.util.Either;

import cz.velrirel.mobautomachines.book.component.BookComponent;
import cz.velrirel.mobautomachines.book.component.BookText;
import cz.velrirel.mobautomachines.book.component.text.BookTextComponent;
import cz.velrirel.mobautomachines.book.component.text.BookTextLink;
import cz.velrirel.mobautomachines.container.screen.BookLinkButton;
import cz.velrirel.mobautomachines.container.screen.BookScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class BookPage {
	
	private Component title;
	
	private final List<BookComponent> components;
	
	/**
	 * Keyed by link category, so with two links of one category on a page the map keeps only the
	 * later button.
	 */
	private Map<String, AbstractWidget> linksButton = new HashMap<>();
	
	public BookPage() {
		this.title = Component.m_237119_();
		this.components = new ArrayList<>();
	}
	
	public BookPage setTitle(String name) {
		this.title = Component.m_237115_("text.mobautomachines.book.title." + name).m_130940_(ChatFormatting.UNDERLINE);
		return this;
	}
	
	public BookPage addComponent(BookComponent component) {
		this.components.add(component);
		return this;
	}
	
	public void init(BookScreen screen) {
		Font font = Minecraft.m_91087_().f_91062_;
		// Cleared so a second init does not keep buttons from the first.
		this.linksButton.clear();
		for(BookComponent component : this.components) {
			// Must come before the token scan below, since BookText only has tokens after its
			// init.
			component.init();
			
			if(component instanceof BookText) {
				BookText text = (BookText)component;
				if(!text.getTokens().isEmpty()) {
					for(Either<String, BookTextComponent> token : text.getTokens()) {
						if(token.right().isPresent() && (token.right().get() instanceof BookTextLink)) {
							BookTextLink link = (BookTextLink)token.right().get();
							this.linksButton.put(link.getCategory(), screen.addBookWidget(new BookLinkButton(font.m_92895_(link.getText()), 9, 
									Component.m_237113_(link.getText()).m_130940_(ChatFormatting.UNDERLINE), button -> {
									// A link with no target category gives a button that does
									// nothing when clicked.
									if(link.getTargerCategory() != null) {
										// The new screen also receives the current category and
										// page.
										Minecraft.m_91087_().m_91152_(new BookScreen(link.getTargerCategory(), link.getTargetPage(), screen.getAktualCategory(), screen.getAktualPage()));
									}
								}, (button, posestack, mouseX, mouseY) -> {
									screen.m_96602_(posestack, Component.m_237115_("text.mobautomachines.book.open_link"), mouseX, mouseY);
								})));
						}
					}
				}
			}
		}
	}
	
	public Component getTitle() {
		return this.title;
	}
	
	public List<BookComponent> getComponents() {
		return this.components;
	}
	
	public Map<String, AbstractWidget> getLinksButton() {
		return this.linksButton;
	}
}
