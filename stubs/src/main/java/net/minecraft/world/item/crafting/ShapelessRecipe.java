// Stand-in for net.minecraft.world.item.crafting.ShapelessRecipe (not the real game): a crafting recipe in any order.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.result = result;
        this.ingredients = ingredients;
    }

    static ShapelessRecipe fromJson(ResourceLocation id, JsonObject json) {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        json.getAsJsonArray("ingredients").forEach(e -> ingredients.add(Ingredient.m_43917_(e)));
        return new ShapelessRecipe(id, ShapedRecipe.m_151274_(json.getAsJsonObject("result")), ingredients);
    }

    // Every non-empty stack must be taken by a distinct ingredient, and every ingredient used.
    @Override
    public boolean m_5818_(Container container, Level level) {
        List<Ingredient> left = new ArrayList<>(ingredients);
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;
            Ingredient match = null;
            // Each stack takes the first ingredient that fits, with no backtracking: for
            // ingredients wheat-or-seeds then wheat, a grid of wheat then seeds fails, though the
            // game would match it.
            for (Ingredient ing : left) if (ing.test(stack)) { match = ing; break; }
            if (match == null) return false;
            left.remove(match);
        }
        return left.isEmpty();
    }

    @Override public ItemStack m_5874_(Container container) { return result.m_41777_(); }
    @Override public boolean m_8004_(int w, int h) { return w * h >= ingredients.size(); }
    @Override public ItemStack m_8043_() { return result; }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44077_; }
    @Override public RecipeType<?> m_6671_() { return RecipeType.f_44107_; }
    @Override public NonNullList<Ingredient> m_7527_() { return ingredients; }
}
