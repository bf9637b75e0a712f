// Stand-in for the recipe viewer's runtime (not the real one): runs a plugin's registrations, keeps them, lays out, draws and asks tooltips.
package mezz.jei.api;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.handlers.IGuiClickableArea;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class StandInJei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IGuiHandlerRegistration, IJeiHelpers, IGuiHelper {
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<Class<?>, IGuiContainerHandler<?>> guiHandlers = new LinkedHashMap<>();

    public static StandInJei run(IModPlugin plugin) {
        StandInJei jei = new StandInJei();
        plugin.registerCategories(jei);
        plugin.registerRecipes(jei);
        plugin.registerRecipeCatalysts(jei);
        plugin.registerGuiHandlers(jei);
        return jei;
    }

    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> getCategory(RecipeType<T> type) {
        IRecipeCategory<T> category = (IRecipeCategory<T>) categories.get(type);
        if (category == null) throw new IllegalArgumentException("No category for " + type);
        return category;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(RecipeType<T> type) {
        return (List<T>) recipes.getOrDefault(type, List.of());
    }

    public List<ItemStack> getCatalysts(RecipeType<?> type) {
        return catalysts.getOrDefault(type, List.of());
    }

    public <T> Layout layout(RecipeType<T> type, T recipe) {
        Layout layout = new Layout();
        // This stub always passes a focus group with no focuses, whereas the real viewer passes
        // the ingredient the user looked up.
        getCategory(type).setRecipe(layout, recipe, new IFocusGroup() {});
        return layout;
    }

    /** Lays the recipe out, draws its background and then the category's own drawing. */
    public <T> Layout draw(RecipeType<T> type, T recipe, PoseStack stack, double mouseX, double mouseY) {
        Layout layout = layout(type, recipe);
        IRecipeCategory<T> category = getCategory(type);
        category.getBackground().draw(stack, 0, 0);
        category.draw(recipe, layout, stack, mouseX, mouseY);
        return layout;
    }

    public <T> List<Component> getTooltipStrings(RecipeType<T> type, T recipe, double mouseX, double mouseY) {
        return getCategory(type).getTooltipStrings(recipe, layout(type, recipe), mouseX, mouseY);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Rect2i> getGuiExtraAreas(AbstractContainerScreen<?> screen) {
        List<Rect2i> areas = new ArrayList<>();
        guiHandlers.forEach((cls, h) -> { if (cls.isInstance(screen)) areas.addAll(((IGuiContainerHandler) h).getGuiExtraAreas(screen)); });
        return areas;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<IGuiClickableArea> getGuiClickableAreas(AbstractContainerScreen<?> screen, double guiMouseX, double guiMouseY) {
        List<IGuiClickableArea> areas = new ArrayList<>();
        guiHandlers.forEach((cls, h) -> { if (cls.isInstance(screen)) areas.addAll(((IGuiContainerHandler) h).getGuiClickableAreas(screen, guiMouseX, guiMouseY)); });
        return areas;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> c : added) {
            if (categories.putIfAbsent(c.getRecipeType(), c) != null) throw new IllegalStateException("Duplicate category " + c.getRecipeType());
        }
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> type, List<T> added) {
        if (!categories.containsKey(type)) throw new IllegalStateException("No category for " + type);
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
    }

    @Override
    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types) {
        for (RecipeType<?> t : types) catalysts.computeIfAbsent(t, k -> new ArrayList<>()).add(catalyst);
    }

    @Override
    public <T extends AbstractContainerScreen<?>> void addGenericGuiContainerHandler(Class<? extends T> guiClass, IGuiContainerHandler<?> handler) {
        guiHandlers.put(guiClass, handler);
    }

    @Override
    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new Drawable(texture, u, v, width, height, null, 0, null, false);
    }

    @Override
    public IDrawableBuilder drawableBuilder(ResourceLocation texture, int u, int v, int width, int height) {
        return new Drawable(texture, u, v, width, height, null, 0, null, false);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new Drawable(null, 0, 0, 16, 16, ingredient, 0, null, false);
    }

    /** A texture region (or an ingredient icon); animated ones keep their cycle and direction. Drawing draws nothing. */
    public record Drawable(ResourceLocation texture, int u, int v, int width, int height, Object ingredient,
                           int ticksPerCycle, IDrawableAnimated.StartDirection direction, boolean inverted)
            implements IDrawableAnimated, IDrawableBuilder {
        /**
         * Draws nothing, unlike the recipe viewer's drawables, which render their texture region
         * or ingredient.
         */
        public void draw(PoseStack poseStack, int x, int y) { }

        public IDrawableAnimated buildAnimated(int ticks, IDrawableAnimated.StartDirection dir, boolean inv) {
            return new Drawable(texture, u, v, width, height, null, ticks, dir, inv);
        }
    }

    /** The recording layout builder; it is also the slots view handed to draw and tooltips. */
    public static class Layout implements IRecipeLayoutBuilder, IRecipeSlotsView {
        public final List<Slot> slots = new ArrayList<>();

        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot slot = new Slot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return slot;
        }
    }

    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            stacks.addAll(List.of(ingredient.m_43908_()));
            return this;
        }

        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }
    }
}
