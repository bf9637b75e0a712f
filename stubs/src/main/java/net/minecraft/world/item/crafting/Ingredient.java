// Stand-in for net.minecraft.world.item.crafting.Ingredient (not the real game): the stacks a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);

    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(stacks.clone());
    }

    // {"item": id} or an array of those.
    public static Ingredient m_43917_(JsonElement json) {
        List<ItemStack> stacks = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            // Only item entries are read; an id no registry knows is dropped, where the game
            // rejects the recipe as naming an unknown item.
            Item item = Items.byId(new ResourceLocation(e.getAsJsonObject().get("item").getAsString()));
            if (item != null) stacks.add(new ItemStack(item));
        }
        return new Ingredient(stacks.toArray(new ItemStack[0]));
    }

    public ItemStack[] m_43908_() {
        return items;
    }

    @Override
    public boolean test(ItemStack stack) {
        if (items.length == 0) return stack.m_41619_();
        for (ItemStack s : items) if (stack.m_150930_(s.m_41720_())) return true;
        return false;
    }
}
