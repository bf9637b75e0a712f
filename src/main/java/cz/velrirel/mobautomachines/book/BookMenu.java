/*
 * Acts as the book's menu category: isMenu returning true keeps BookCore from listing it under
 * itself, and it holds every other registered category together with the buttons made for them.
 */
package cz.velrirel.mobautomachines.book;

import cz.velrirel.mobautomachines.container.screen.ItemStackButton;

import java.util.ArrayList;
import java.util.List;

public class BookMenu extends BookCategory {
    private final List<BookCategory> categories = new ArrayList<>();
    private final List<ItemStackButton> categorieButtons = new ArrayList<>();
    public BookMenu() {
        // The id "menu" gives the title key "text.mobautomachines.book.title.menu"; the single
        // page added next carries the title "menu".
        super("menu");
        this.addPage(new BookPage().setTitle("menu"));
    }

    @Override
    public boolean isMenu() {
        return true;
    }

    public BookMenu addCategory(BookCategory category) {
        this.categories.add(category);
        return this;
    }
    /**
     * Returns the stored button rather than the menu, so the caller can keep using that button.
     */
    public ItemStackButton addCategoryButton(ItemStackButton button) {
        this.categorieButtons.add(button);
        return button;
    }

    public List<BookCategory> getCategories() {
        return this.categories;
    }

    public List<ItemStackButton> getCategorieButtons() {
        return this.categorieButtons;
    }
}
