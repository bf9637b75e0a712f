// Stand-in for the recipe viewer's IRecipeSlotsView (not the real API): the laid-out slots handed to draw and tooltips.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
