// Stand-in for the recipe viewer's RecipeIngredientRole (not the real API): a slot's role.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole { INPUT, OUTPUT }
