/*
 * Holds one book category: an id that also forms its title key, a list of pages, and either item
 * icons or an image icon, all set through chained builder calls that return the category itself.
 */
package cz.velrirel.mobautomachines.book;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class BookCategory {

    private final String id;
    private NonNullList<ItemStack> icons;
    private IconImage iconImage;
    private List<BookPage> pages;
    private final Component categoryName;

    public BookCategory(String id) {
        this.id = id;
        // The id "gui" gives the key "text.mobautomachines.book.title.gui".
        this.categoryName = Component.m_237115_("text.mobautomachines.book.title."+id);
        pages = new ArrayList<>();
        icons = NonNullList.m_122779_();
        // Stays null until addIcon is called, so only categories built with addIcon have an image
        // icon.
        iconImage = null;
    }

    public BookCategory addIcons(ItemStack... itemStack) {
        // Replaces any earlier icons rather than appending; the stacks go into a new list with
        // ItemStack.f_41583_ as its default.
        this.icons = NonNullList.m_122783_(ItemStack.f_41583_, itemStack);
        return this;
    }

    public BookCategory addIcon(IconImage iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    public BookCategory addPage(BookPage page) {
        this.pages.add(page);
        return this;
    }

    public NonNullList<ItemStack> getIcons() {
        return this.icons;
    }

    public List<BookPage> getPages() {
        return this.pages;
    }

    public boolean isMenu() {
        // BookMenu overrides this with true.
        return false;
    }

    public Component getCategoryName() {
        return categoryName;
    }

    public String getId() {
        return id;
    }

    public IconImage getIconImage() {
        return iconImage;
    }
}
