// Stand-in for the recipe viewer's IIngredientType (not the real API): a kind of ingredient.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
