// Stand-in for the recipe viewer's RecipeType (not the real API): a recipe kind by id and class.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public record RecipeType<T>(ResourceLocation uid, Class<? extends T> recipeClass) {
}
