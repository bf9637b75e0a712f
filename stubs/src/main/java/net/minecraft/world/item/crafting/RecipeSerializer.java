// Stand-in for net.minecraft.world.item.crafting.RecipeSerializer (not the real game): reads a recipe kind from JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<ShapedRecipe> f_44076_ = ShapedRecipe::fromJson;
    RecipeSerializer<ShapelessRecipe> f_44077_ = ShapelessRecipe::fromJson;

    T m_6729_(ResourceLocation id, JsonObject json);
}
