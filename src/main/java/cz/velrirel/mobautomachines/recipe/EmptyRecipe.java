/*
 * Holds one output stack and one input ingredient as a bare value object in the shape of a Recipe.
 * The Container-and-Level check it overrides returns false. The overrides that return a
 * ResourceLocation, RecipeSerializer or RecipeType return null. It is useful only where callers
 * read getRecipeItem and the stored output directly.
 */
package cz.velrirel.mobautomachines.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class EmptyRecipe implements Recipe<Container> {
    private final ItemStack output;
    /**
     * The single ingredient, also used for both arguments when the ingredient list is built.
     */
    private final Ingredient recipeItem;
    public EmptyRecipe(ItemStack output, Ingredient input){
        this.output = output;
        this.recipeItem = input;
    }
    public Ingredient getRecipeItem() {
        return this.recipeItem;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return NonNullList.m_122783_(this.recipeItem, this.recipeItem);
    }

    @Override
    public boolean m_5818_(Container p_44002_, Level p_44003_) {
        return false;
    }

    @Override
    public ItemStack m_5874_(Container p_44001_) {
        // Returns null rather than a stack for any container, so callers must not use this
        // override to produce output.
        return null;
    }

    @Override
    public boolean m_8004_(int p_43999_, int p_44000_) {
        return false;
    }

    @Override
    public ItemStack m_8043_() {
        // Returns the stored stack itself, not a copy, so a caller that changes it changes this
        // recipe's output.
        return this.output;
    }

    @Override
    public ResourceLocation m_6423_() {
        return null;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return null;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return null;
    }
}
