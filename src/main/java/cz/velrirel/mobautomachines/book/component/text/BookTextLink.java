/*
 * Holds one link inside book text: the link text with strings before and after it, a target page,
 * and a category id. The constructor resolves that id once against BookCore.getCategories(),
 * keeping the first category whose getId() equals it, or null when none matches. The lookup is
 * never repeated, so a category has to be in that list before the link is built or
 * getTargerCategory() stays null.
 */
package cz.velrirel.mobautomachines.book.component.text;

import cz.velrirel.mobautomachines.book.BookCategory;
import cz.velrirel.mobautomachines.book.BookCore;

public class BookTextLink implements BookTextComponent {
    private BookCategory targerCategory;
    private final int targetPage;
    private final String category;
    private final String text;
    private final String stringBefore;
    private final String stringAfter;
  
    public BookTextLink(String category, int targetPage, String text, String stringBefore, String stringAfter) {
        this.category = category;
        this.targetPage = targetPage;
        this.text = text;
        this.stringBefore = stringBefore;
        this.stringAfter = stringAfter;
        targerCategory = null;
        for(BookCategory cat : BookCore.getCategories()) {
          if(cat.getId().equals(category)) {
            targerCategory = cat;
            break;
          }
        }
    }
    
    public String getCategory() {
        return category;
    }
    
    public int getTargetPage() {
        return targetPage;
    }
    
    public String getText() {
        return text;
    }
    
    public BookCategory getTargerCategory() {
        return targerCategory;
    }

    public String getStringBefore() {
        return stringBefore;
    }

    public String getStringAfter() {
        return stringAfter;
    }
    
}
