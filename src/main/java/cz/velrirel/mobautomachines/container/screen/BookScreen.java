/*
 * Shows one page of a book category and moves around the book by opening new screens rather than
 * changing this one. The constructor picks the page, and m_7856_ builds a category button for each
 * entry of a menu category plus four side buttons: next, previous, menu and back. Each of these
 * buttons hands a new BookScreen to m_91152_ and passes the current category and page along as its
 * history. Rendering draws the book texture, the title, the first-page icon and the page
 * components. A shared RefFloat y cursor stacks these items down the page, and hoveredStack
 * collects the item whose tooltip is drawn last.
 */
package cz.velrirel.mobautomachines.container.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import cz.velrirel.mobautomachines.book.BookCategory;
import cz.velrirel.mobautomachines.book.BookCore;
import cz.velrirel.mobautomachines.book.BookMenu;
import cz.velrirel.mobautomachines.book.BookPage;
import cz.velrirel.mobautomachines.book.ItemStackCycleTimer;
import cz.velrirel.mobautomachines.book.component.BookComponent;
import cz.velrirel.mobautomachines.util.RefFloat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BookScreen extends Screen {

    public static final ResourceLocation BOOK_LOCATION = new ResourceLocation("mobautomachines", "textures/gui/book.png");
    public static final ResourceLocation BOOK_COMPONENT_LOCATION = new ResourceLocation("mobautomachines", "textures/gui/book_component.png");
    /**
     * Vertical step the y cursor takes after the title line.
     */
    public static final int BOOK_LINE_HEIGHT = 10;
    public static final int BOOK_PAGE_WIDTH = 132;
    /**
     * Size of the book background, read from the top-left corner of BOOK_LOCATION and also used to
     * centre the book on screen.
     */
    public static final int BOOK_WIDTH = 158;
    public static final int BOOK_HEIGHT = 192;

    /**
     * Top-left corner of the book. These stay 0 until m_7856_ computes them, so rendering depends
     * on m_7856_ having run first.
     */
    private int startX;
    private int startY;

    private BookCategory aktualCategory;
    /**
     * Target of the back button; null hides that button.
     */
    private BookCategory previusCategory;

    private int aktualPage;
    private int previusPage;

    private BookPage page;
    private ItemStackCycleTimer timer;
    /**
     * Item whose tooltip is drawn at the end of a frame. It is reset to the empty stack at the
     * start of every render, so only something hovered in the current frame shows.
     */
    private ItemStack hoveredStack = ItemStack.f_41583_;

    private BookSideButton nextPageButton;
    private BookSideButton previusPageButton;
    private BookSideButton backToHistoryButton;
    private BookSideButton menuButton;

    /**
     * An index at or past the page count falls back to page 0. For example, a 3-page category
     * asked for page 3 opens page 0. The category needs at least one page for the lookup below to
     * succeed.
     */
    public BookScreen(BookCategory aktualCategory, int aktualPage, BookCategory previusCategory, int previusPage) {
        super(Component.m_237119_());
        this.aktualCategory = aktualCategory;
        this.aktualPage = aktualPage;
        this.previusCategory = previusCategory;
        this.previusPage = previusPage;
        if(aktualPage >= aktualCategory.getPages().size())
            this.aktualPage = aktualPage = 0;
        page = aktualCategory.getPages().get(aktualPage);
        timer = new ItemStackCycleTimer();
    }

    @Override
    public void m_7856_() {
        //Menu
        if(aktualCategory.isMenu()) {
            // The cast relies on isMenu being true only for BookMenu instances.
            BookMenu menu = (BookMenu) aktualCategory;
            // The button list lives on the menu object, not on the screen, and the menu button
            // reuses the same first category. Without clearing, each new screen opened on that
            // menu would add another full set of buttons.
            menu.getCategorieButtons().clear();
            for (BookCategory category : menu.getCategories()) {
                m_142416_(menu.addCategoryButton(new ItemStackButton((button) -> {
                    // Opening a category always starts at its page 0 and records this menu and
                    // page as the history.
                    Minecraft.m_91087_().m_91152_(new BookScreen(category, 0, aktualCategory, aktualPage));
                }, timer, category.getIcons(), category.getIconImage(), (button, posestack, mouseX, mouseY) -> {
                    m_96602_(posestack, category.getCategoryName(), mouseX, mouseY);
                })));
            }
        }

        // Centres the book. For example, an f_96543_ of 400 gives startX = (400-158)/2 = 121.
        startX = (this.f_96543_-BOOK_WIDTH)/2;
        startY = ((this.f_96544_-BOOK_HEIGHT)/2);

        // Sits just past the right edge, 28 px above the bottom. Its icon is read at 46,192, and
        // the hover variant is 12 rows lower.
        m_142416_(nextPageButton = new BookSideButton(startX+BOOK_WIDTH-2, startY+BOOK_HEIGHT-28, 22, 16, 46, 192, 12, (button) -> {
            Minecraft.m_91087_().m_91152_(new BookScreen(aktualCategory, aktualPage+1, aktualCategory, aktualPage));
        }, (button, posestack, mouseX, mouseY) -> {
            m_96602_(posestack, Component.m_237115_("text.mobautomachines.book.next_page"), mouseX, mouseY);
        }));
        // Switched off by clearing f_93623_ and f_93624_ on the last page. With 4 pages, any index
        // of 3 or more hides it.
        if((aktualCategory.getPages().size()-1) <= aktualPage) {
            nextPageButton.f_93623_ = false;
            nextPageButton.f_93624_ = false;
        }

        // Placed 20 px left of the book and drawn turned. From page 0 it opens the first BookCore
        // category instead of a page -1.
        m_142416_(previusPageButton = new BookSideButton(startX+2-22, startY+BOOK_HEIGHT-28, 22, 16, 34, 192, 12, (button) -> {
            if(aktualPage-1 < 0)
                Minecraft.m_91087_().m_91152_(new BookScreen(BookCore.getCategories().get(0), 0, aktualCategory, aktualPage));
            else
                Minecraft.m_91087_().m_91152_(new BookScreen(aktualCategory, aktualPage-1, aktualCategory, aktualPage));
        }, (button, posestack, mouseX, mouseY) -> {
            m_96602_(posestack, Component.m_237115_("text.mobautomachines.book.previus_page"), mouseX, mouseY);
        }, true));
        // Hidden only on the first page of a menu. A normal category's first page keeps the button
        // as a way back to the first category.
        if(aktualPage <= 0 && aktualCategory instanceof BookMenu) {
            this.previusPageButton.f_93623_ = false;
            this.previusPageButton.f_93624_ = false;
        }

        // Opens page 0 of the first BookCore category; it is hidden while a menu is already shown.
        m_142416_(menuButton = new BookSideButton(startX+BOOK_WIDTH-2, startY+10, 22, 16, 22, 192, 12, (button) -> {
            Minecraft.m_91087_().m_91152_(new BookScreen(BookCore.getCategories().get(0), 0, aktualCategory, aktualPage));
        }, (button, posestack, mouseX, mouseY) -> {
            m_96602_(posestack, Component.m_237115_("text.mobautomachines.book.go_menu"), mouseX, mouseY);
        }));
        if (aktualCategory.isMenu()) {
            menuButton.f_93623_ = false;
            menuButton.f_93624_ = false;
        }

        // Sits 17 px below the menu button. It opens the recorded screen and records the current
        // one, so pressing it twice flips between the two screens.
        m_142416_(backToHistoryButton = new BookSideButton(startX+BOOK_WIDTH-2, startY+10+16+1, 22, 16, 58, 192, 12, (button) -> {
            Minecraft.m_91087_().m_91152_(new BookScreen(previusCategory, previusPage, aktualCategory, aktualPage));
        }, (button, posestack, mouseX, mouseY) -> {
            m_96602_(posestack, Component.m_237115_("text.mobautomachines.book.back_page"), mouseX, mouseY);
        }));
        if(previusCategory == null) {
            backToHistoryButton.f_93623_ = false;
            backToHistoryButton.f_93624_ = false;
        }

        // Runs after startX and startY are set, so anything the page reads through getStartX is
        // already centred.
        page.init(this);
    }

    /**
     * Lets pages and components register their own widgets through m_142416_, which returns the
     * widget it was given.
     */
    public AbstractWidget addBookWidget(AbstractWidget w) {
        return m_142416_(w);
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTick) {
        hoveredStack = ItemStack.f_41583_;

        // One tick per rendered frame. The category buttons and the title icon share this timer,
        // so they cycle together.
        timer.tick();

        Minecraft minecraft = Minecraft.m_91087_();
        Font font = minecraft.f_91062_;

        this.m_7333_(pPoseStack);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, BOOK_LOCATION);
        m_93228_(pPoseStack, startX, startY, 0, 0, BOOK_WIDTH, BOOK_HEIGHT);

        // Shared y cursor starting 13 px below the book top. The title, the first-page icon and
        // each component move it down in turn.
        RefFloat yPosText = new RefFloat(startY+13);

        //Title
        if(!page.getTitle().getString().isEmpty()) {
            // Centres the title. For example, a 60 px title starts at startX + 79 - 30.
            int titleWidth = this.f_96547_.m_92852_(page.getTitle());
            this.f_96547_.m_92889_(pPoseStack, page.getTitle(), startX+(BOOK_WIDTH/2)-(titleWidth/2), yPosText.getValue(), 0);
            yPosText.value += BOOK_LINE_HEIGHT;
        }
        if (aktualCategory.isMenu()) {
            //Menu
            BookMenu menu = (BookMenu) aktualCategory;
            // Lays the category buttons out in rows of five with a 24 px pitch, reassigning their
            // positions every frame. For example, the sixth button goes back to startX+19, one row
            // (24 px) lower.
            int pX =  startX+19;
            int pY = Math.round(yPosText.getValue());
            int bIndex=0;
            for(ItemStackButton button : menu.getCategorieButtons()) {
                button.f_93620_ = pX;
                button.f_93621_ = pY;
                pX += 24;
                bIndex++;
                if(bIndex == 5) {
                    pX = startX+19;
                    pY += 24;
                    bIndex=0;
                }
            }
        } else {
            //Page title
            if(aktualPage == 0) {
                RenderSystem.m_157427_(GameRenderer::m_172817_);
                RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
                RenderSystem.m_157456_(0, BOOK_COMPONENT_LOCATION);
                int titleStackX = startX+(BOOK_WIDTH/2)-(26/2);
                m_93228_(pPoseStack, titleStackX, Math.round(yPosText.getValue()), 26+28, 0, 26, 26);

                // Item icons take precedence over an icon image; with neither, only the frame is
                // drawn.
                if(!aktualCategory.getIcons().isEmpty()) {
                    ItemStack titleStack = timer.getAktualStack(aktualCategory.getIcons());
                    minecraft.m_91291_().m_115123_(titleStack, titleStackX+5, Math.round(yPosText.getValue())+5);
                    minecraft.m_91291_().m_115169_(font, titleStack, titleStackX+5, Math.round(yPosText.getValue())+5);
                    if(isHovering(titleStackX+5, Math.round(yPosText.getValue())+5, 16, 16, pMouseX, pMouseY)) {
                        setHoveredStack(titleStack);
                    }
                }
                else if(aktualCategory.getIconImage() != null) {
                    RenderSystem.m_157427_(GameRenderer::m_172817_);
                    RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderSystem.m_157456_(0, aktualCategory.getIconImage().getLocation());
                    m_93228_(pPoseStack, titleStackX+5, Math.round(yPosText.getValue())+5, aktualCategory.getIconImage().getX(), aktualCategory.getIconImage().getY(), 16, 16);
                }

                // Moves the cursor past the 26 px frame plus a 1 px gap, then binds BOOK_LOCATION
                // again so the components start with the book texture as they do on other pages.
                yPosText.value += 26+1;
                RenderSystem.m_157427_(GameRenderer::m_172817_);
                RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
                RenderSystem.m_157456_(0, BOOK_LOCATION);
            }

            //Render komponents
            for(BookComponent component : page.getComponents()) {
                // Components render in list order, and each one reads the y cursor and advances
                // it.
                component.render(this, pPoseStack, font, yPosText, pMouseX, pMouseY);
            }
        }


        // The item tooltip comes after the superclass call so it is drawn over everything that
        // call draws.
        super.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
        renderTooltip(pPoseStack, pMouseX, pMouseY);
    }

    protected void renderTooltip(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        if (!this.hoveredStack.m_41619_()) {
            m_6057_(pPoseStack, this.hoveredStack, pMouseX, pMouseY);
        }
    }

    /**
     * Adds a 1 px margin on each side. For example, a 16 px box at x=100 accepts mouse x from 99
     * up to, but not including, 117.
     */
    public boolean isHovering(int posX, int posY, int width, int height, double mouseX, double mouseY) {
        return mouseX >= (double)(posX-1) && mouseX < (double)(posX + width+1) && mouseY >= (double)(posY-1) && mouseY < (double)(posY + height+1);
    }

    public BookCategory getAktualCategory() {
        return aktualCategory;
    }

    public BookPage getPage() {
        return page;
    }

    public int getAktualPage() {
        return aktualPage;
    }

    public int getStartX() {
        return startX;
    }

    public ItemStack getHoveredStack() {
        return hoveredStack;
    }

    /**
     * Within a frame the last call wins, because rendering resets the value only at the start.
     */
    public void setHoveredStack(ItemStack hoveredStack) {
        this.hoveredStack = hoveredStack;
    }

    public ItemStackCycleTimer getTimer() {
        return timer;
    }
}
