// Stand-in for net.minecraft.world.item.crafting.ShapedRecipe (not the real game): a crafting recipe with a fixed pattern.
package net.minecraft.world.item.crafting;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.crafting.IShapedRecipe;

public class ShapedRecipe implements Recipe<Container>, IShapedRecipe<Container> {
    private final ResourceLocation id;
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    public ShapedRecipe(ResourceLocation id, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
    }

    static ShapedRecipe fromJson(ResourceLocation id, JsonObject json) {
        JsonObject key = json.getAsJsonObject("key");
        var pattern = json.getAsJsonArray("pattern");
        int height = pattern.size();
        int width = pattern.get(0).getAsString().length();
        // The pattern is not trimmed of empty rows and columns, nor checked for undefined or
        // unused keys, as the game does.
        NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
        for (int y = 0; y < height; y++) {
            String row = pattern.get(y).getAsString();
            for (int x = 0; x < row.length(); x++) {
                String c = String.valueOf(row.charAt(x));
                if (key.has(c)) ingredients.set(x + y * width, Ingredient.m_43917_(key.get(c)));
            }
        }
        return new ShapedRecipe(id, width, height, ingredients, m_151274_(json.getAsJsonObject("result")));
    }

    // {"item": id, "count": n, "nbt": {...} or "{...}"}
    public static ItemStack m_151274_(JsonObject json) {
        Item item = Items.byId(new ResourceLocation(json.get("item").getAsString()));
        if (item == null) throw new IllegalArgumentException("Unknown item " + json.get("item"));
        ItemStack stack = new ItemStack(item, json.has("count") ? json.get("count").getAsInt() : 1);
        if (json.has("nbt")) {
            JsonElement nbt = json.get("nbt");
            // A string value is read as JSON here, not as SNBT like the game.
            stack.m_41751_((CompoundTag) toTag(nbt.isJsonPrimitive() ? JsonParser.parseString(nbt.getAsString()) : nbt));
        }
        return stack;
    }

    private static Tag toTag(JsonElement e) {
        if (e.isJsonObject()) {
            CompoundTag tag = new CompoundTag();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) tag.m_128365_(entry.getKey(), toTag(entry.getValue()));
            return tag;
        }
        if (e.isJsonArray()) {
            ListTag list = new ListTag();
            e.getAsJsonArray().forEach(x -> list.add(toTag(x)));
            return list;
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            // Any whole number becomes an int, even 2.0, which SNBT reads as a double; byte,
            // short, long and float tags are never made.
            return d == Math.rint(d) ? new NumericTag(Tag.TAG_INT, (int) d) : new NumericTag(Tag.TAG_DOUBLE, d);
        }
        return StringTag.m_129297_(e.getAsString());
    }

    public int getRecipeWidth() { return width; }
    public int getRecipeHeight() { return height; }

    // The container is read as a square grid; the pattern may sit at any offset, mirrored or not.
    @Override
    public boolean m_5818_(Container container, Level level) {
        // The game takes the grid's width and height from the crafting container; here they come
        // from the slot count's square root.
        int side = (int) Math.sqrt(container.m_6643_());
        for (int ox = 0; ox + width <= side; ox++)
            for (int oy = 0; oy + height <= side; oy++)
                for (boolean mirror : new boolean[]{false, true})
                    if (matches(container, side, ox, oy, mirror)) return true;
        return false;
    }

    private boolean matches(Container container, int side, int ox, int oy, boolean mirror) {
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                int px = x - ox, py = y - oy;
                Ingredient ing = Ingredient.f_43901_;
                if (px >= 0 && py >= 0 && px < width && py < height)
                    ing = ingredients.get((mirror ? width - 1 - px : px) + py * width);
                if (!ing.test(container.m_8020_(x + y * side))) return false;
            }
        }
        return true;
    }

    @Override public ItemStack m_5874_(Container container) { return result.m_41777_(); }
    @Override public boolean m_8004_(int w, int h) { return w >= width && h >= height; }
    @Override public ItemStack m_8043_() { return result; }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }
    @Override public RecipeType<?> m_6671_() { return RecipeType.f_44107_; }
    @Override public NonNullList<Ingredient> m_7527_() { return ingredients; }
}
