/*
 * Lays out a translated paragraph as wrapped text with inline links and images. init formats the
 * translation with the arguments, splits it with Utils.splitBookString and turns each piece into a
 * plain word, a link from a <link=...> tag or an image from an <image=...> tag. render walks the
 * tokens in order, wrapping whenever the current line no longer fits BookScreen.BOOK_PAGE_WIDTH,
 * and moves the link buttons made by BookPage.init onto their link text. An image is drawn at the
 * left margin and pushes later lines to its right until they have passed its height.
 */
package cz.velrirel.mobautomachines.book.component;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Either;

import cz.velrirel.mobautomachines.book.component.text.BookTextComponent;
import cz.velrirel.mobautomachines.book.component.text.BookTextImage;
import cz.velrirel.mobautomachines.book.component.text.BookTextLink;
import cz.velrirel.mobautomachines.container.screen.BookScreen;
import cz.velrirel.mobautomachines.util.RefFloat;
import cz.velrirel.mobautomachines.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.language.I18n;

public class BookText implements BookComponent {
	
	private String component;
	private Object[] args;
	/**
	 * Null until init runs, so getTokens and render need init first.
	 */
	private List<Either<String, BookTextComponent>> tokens;
	
	public BookText(String component, Object... args) {
		this.component = "text.mobautomachines.book." + component;
		this.args = args;
	}
	
	@Override
	public void init() {
		List<String> rawTokens = Utils.splitBookString(I18n.m_118938_(this.component, this.args));
		List<Either<String, BookTextComponent>> tokens = new ArrayList<>(rawTokens.size());
		
		Pattern linkPattern = Pattern.compile("<link=(.*?)>");
		Pattern imagePattern = Pattern.compile("<image=(.*?)>");
		
		// parsing stops at the first malformed link or image tag
		for(String string : rawTokens) {
			// String.matches needs the whole string to match, hence the wildcards around the tag.
			if(string.matches(".*<link=(.*?)>.*")) {
				Matcher m = linkPattern.matcher(string);
				if(m.find()) {
					// The tag holds parts split by ';': two parts make a link whose numeric
					// argument is 0, and three take the middle part as that number, which must
					// parse as an integer.
					String[] split = m.group(1).split(";");
					String stringBefore = null, stringAfter = null;
					// Splitting on the tag gives the text around it: "(<link=a;b>)," gives "(" and
					// ",". A tag at the start leaves an empty, not null, before-text because split
					// keeps a leading empty piece after a non-empty match; a tag at the end gives
					// one piece, since trailing empty pieces are dropped.
					String[] splitBaA = string.split(linkPattern.pattern());
					if(splitBaA.length == 2) {
						stringBefore = splitBaA[0];
						stringAfter = splitBaA[1];
					} else if(splitBaA.length == 1) {
						if(string.indexOf("<link=") == 0) {
							stringAfter = splitBaA[0];
						} else {
							stringBefore = splitBaA[0];
						}
					}
					if(split.length == 2) {
						BookTextLink link = new BookTextLink(split[0], 0, split[1], stringBefore, stringAfter);
						tokens.add(Either.right(link));
						continue;
					} else if(split.length == 3) {
						BookTextLink link = new BookTextLink(split[0], Integer.valueOf(split[1]), split[2], stringBefore, stringAfter);
						tokens.add(Either.right(link));
						continue;
					}
				} else {
					continue;
				}
			} else if(string.matches(".*<image=(.*?)>.*")) {
				Matcher m = imagePattern.matcher(string);
				if(m.find()) {
					String[] split = m.group(1).split(";");
					if(split.length == 3) {
						BookTextImage image = new BookTextImage(split[0], Integer.valueOf(split[1]), Integer.valueOf(split[2]));
						tokens.add(Either.right(image));
						continue;
					}
				} else {
					continue;
				}
			} else {
				// A piece that trims to empty is drawn by render as a line break.
				string = string.trim();
				tokens.add(Either.left(string));
				continue;
			}
			
			break;
		}
		// Immutable copy, so the list handed out by getTokens cannot be changed.
		this.tokens = ImmutableList.copyOf(tokens);
	}
	
	public List<Either<String, BookTextComponent>> getTokens() {
		return this.tokens;
	}

	@Override
	public void render(BookScreen screen, PoseStack poseStack, Font font, RefFloat yPos, int mouseX, int mouseY) {
		// imageX is how far text is pushed right by the current image, imageY how far lines have
		// gone down beside it, and imageHeight that image's height.
		int imageX = 0;
		int imageY = 0;
		int imageHeight = 0;
		
		if(!this.getTokens().isEmpty()) {
			// stringWidth is where the next piece starts within the line; stringAll holds the
			// line's text so far and is used to measure fit.
			int stringWidth = 0;
			String stringAll = "";
			boolean lineBreak = false;
			for(Either<String, BookTextComponent> token : this.getTokens()) {
				if(token.left().isPresent()) {
					String string = token.left().get();
					// Empty word: start a new line and reset the line state.
					if(string.isEmpty()) {
						stringAll = "";
						yPos.value += BookScreen.BOOK_LINE_HEIGHT;
						stringWidth = 0;
						continue;
					}

					stringAll = stringAll + string;
					// If the word fits, a space is added after it so the next word starts after a
					// gap.
					if((font.m_92895_(stringAll) + imageX) <= BookScreen.BOOK_PAGE_WIDTH) {
						stringAll = stringAll + " ";
						string = string + " ";
					} else if((font.m_92895_(stringAll) + imageX) > BookScreen.BOOK_PAGE_WIDTH) {
						yPos.value += BookScreen.BOOK_LINE_HEIGHT;
						stringWidth = 0;
						stringAll = string + " ";
						lineBreak = true;
						
						if(imageX > 0) {
							imageY += BookScreen.BOOK_LINE_HEIGHT;
							if(imageY >= imageHeight) {
								imageX = 0;
								imageY = 0;
							}
						}
					}
					
					font.m_92883_(poseStack, string, screen.getStartX() + 13 + stringWidth + imageX, yPos.getValue(), 0);
					
					stringWidth += font.m_92895_(string);
					// After a wrap the drawn word had no trailing space though stringAll has one,
					// so that space's width is added here.
					if(lineBreak) {
						stringWidth += font.m_92895_(" ");
						lineBreak = false;
					}
				} else if(token.right().isPresent()) {
					if(token.right().get() instanceof BookTextLink) {
						BookTextLink link = (BookTextLink)token.right().get();
						
						String stringBefore = link.getStringBefore();
						
						// Text before the link gets no trailing space, so it sits flush against
						// the link.
						if(stringBefore != null) {                                           
							String string = stringBefore;
							stringAll = stringAll + string;
							if((font.m_92895_(stringAll) + imageX) > BookScreen.BOOK_PAGE_WIDTH) {
								yPos.value += BookScreen.BOOK_LINE_HEIGHT;
								stringWidth = 0;
								stringAll = string + " ";
								lineBreak = true;
								
								if(imageX > 0) {
									imageY += BookScreen.BOOK_LINE_HEIGHT;
									if(imageY >= imageHeight) {
										imageX = 0;
										imageY = 0;
									}
								}
							}
							
							font.m_92883_(poseStack, string, screen.getStartX() + 13 + stringWidth + imageX, yPos.getValue(), 0);
							
							stringWidth += font.m_92895_(string);
							if(lineBreak) {
								lineBreak = false;
							}
						}
						
						String string = link.getText();
						stringAll = stringAll + string;
						// The link's text is measured but not drawn here; the button shows it.
						if((font.m_92895_(stringAll) + imageX) > BookScreen.BOOK_PAGE_WIDTH) {
							yPos.value += BookScreen.BOOK_LINE_HEIGHT;
							stringWidth = 0;
							stringAll = string;
							
							if(imageX > 0) {
								imageY += BookScreen.BOOK_LINE_HEIGHT;
								if(imageY >= imageHeight) {
									imageX = 0;
									imageY = 0;
								}
							}
						}
						
						// Links whose category has no button are only measured.
						if(screen.getPage().getLinksButton().containsKey(link.getCategory())) {
							AbstractWidget button = screen.getPage().getLinksButton().get(link.getCategory());
							button.f_93620_ = screen.getStartX() + 13 + stringWidth + imageX;
							button.f_93621_ = Math.round(yPos.getValue());
						}
						
						stringWidth += font.m_92895_(string);
						
						String stringAfter = link.getStringAfter();
						
						// Text after the link wraps like the other pieces.
						if(stringAfter != null) {                                           
							stringAll = stringAll + stringAfter;
							if((font.m_92895_(stringAll) + imageX) > BookScreen.BOOK_PAGE_WIDTH) {
								yPos.value += BookScreen.BOOK_LINE_HEIGHT;
								stringWidth = 0;
								stringAll = stringAfter + " ";
								lineBreak = true;
								
								if(imageX > 0) {
									imageY += BookScreen.BOOK_LINE_HEIGHT;
									if(imageY >= imageHeight) {
										imageX = 0;
										imageY = 0;
									}
								}
							}
							
							font.m_92883_(poseStack, stringAfter, screen.getStartX() + 13 + stringWidth + imageX, yPos.getValue(), 0);
							
							stringWidth += font.m_92895_(stringAfter);
							if(lineBreak) {
								lineBreak = false;
							}
						}
					} else if(token.right().get() instanceof BookTextImage) {
						BookTextImage image = (BookTextImage)token.right().get();

						// A line with text already on it is finished before the image starts.
						if(!stringAll.isEmpty()) {
							yPos.value += BookScreen.BOOK_LINE_HEIGHT;
						}
						
						// Following text starts one pixel past the image's right edge, and the
						// width checks include this indent.
						imageX = image.getWidth() + 1;
						imageHeight = image.getHeight();
						
						stringWidth = 0;
						stringAll = "";
						
						RenderSystem.m_157427_(GameRenderer::m_172817_);
						RenderSystem.m_157429_(1F, 1F, 1F, 1F);
						RenderSystem.m_157456_(0, image.getLocation());
						
						// Only wrapped lines move yPos, so an image taller than the text beside it
						// is not added to the height.
						Gui.m_93133_(poseStack, screen.getStartX() + 13, Math.round(yPos.getValue()), 0F, 0F, image.getWidth(), image.getHeight(), image.getWidth(), image.getHeight());
					}
				}
			}
		}
		// One more line so the next component starts below the last line.
		yPos.value += BookScreen.BOOK_LINE_HEIGHT;
	}
}
