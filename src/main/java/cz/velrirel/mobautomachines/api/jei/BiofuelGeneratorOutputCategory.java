/*
 * Defines a JEI recipe category for EmptyRecipe under BIOFUEL_GENERATOR_OUTPUT_TYPE, with one
 * input slot, one output slot, an animated arrow, and a fluid strip covered by a frame. The
 * constructor builds the background, icon and arrow once. JEI then uses the same drawables for
 * every recipe in the category: it calls setRecipe to place the slots, draw on each frame, and
 * getTooltipStrings while the mouse is over the recipe area.
 */
package cz.velrirel.mobautomachines.api.jei;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.api.MobUtilitiesJEI;
import cz.velrirel.mobautomachines.recipe.EmptyRecipe;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public class BiofuelGeneratorOutputCategory implements IRecipeCategory<EmptyRecipe> {

    public static final ResourceLocation UID = new ResourceLocation("mobautomachines", "biofuel_generator_output_jei");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawableAnimated arrow;

    public BiofuelGeneratorOutputCategory(IGuiHelper helper) {
        // The background is a 140x49 region of the JEI_GUI sheet whose top-left corner is at (0,
        // 98); slot and draw coordinates below are relative to it.
        background = helper.createDrawable(MobUtilitiesJEI.JEI_GUI, 0, 98, 140, 49);
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Registration.BIOFUEL_GENERATOR_BLOCKITEM.get()));

        // The loader builds one animated 9x9 sprite from (156, 17) of the GUI sheet for each
        // requested cook time, and the cache holds up to 10 of them. The cache is a local
        // variable, so nothing can reach it after the constructor returns.
        LoadingCache<Integer, IDrawableAnimated> arrowCache = CacheBuilder.newBuilder()
                .maximumSize(10)
                .build(new CacheLoader<>() {
                    @Override
                    public IDrawableAnimated load(Integer cookTime) {
                        return helper.drawableBuilder(MobUtilitiesJEI.JEI_GUI, 156, 17, 9, 9)
                                .buildAnimated(cookTime, IDrawableAnimated.StartDirection.TOP, false);
                    }
                });

        // Only key 20 is ever requested, so the single arrow used by draw runs its animation over
        // 20 ticks, starting from the top.
        this.arrow = arrowCache.getUnchecked(20);
    }

    @Override
    public RecipeType<EmptyRecipe> getRecipeType() {
        return MobUtilitiesJEI.BIOFUEL_GENERATOR_OUTPUT_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("gui.mobautomachines.biofuel_generator");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, EmptyRecipe recipe, IFocusGroup focuses) {
        // Precondition: m_7527_() must return at least one entry, or get(0) throws; only that
        // first entry is shown. The input slot at y 1 sits above the output slot at y 32, with the
        // arrow drawn between them.
        builder.addSlot(RecipeIngredientRole.INPUT, 23, 1)
                .addIngredients(recipe.m_7527_().get(0));

        builder.addSlot(RecipeIngredientRole.OUTPUT, 23, 32)
                .addItemStack(recipe.m_8043_());
    }

    @Override
    public void draw(EmptyRecipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        // The arrow is drawn at (27, 20), in the gap between the input slot (y 1) and the output
        // slot (y 32).
        arrow.draw(stack, 27, 20);

        RenderSystem.m_157456_(0, new ResourceLocation("mobautomachines", "textures/block/biofuel_still.png"));
        // The height comes only from the constant 47 * 0.1F (4.7) passed through Mth.m_14167_,
        // with no input from the recipe, so every recipe shows the same strip.
        int height = Mth.m_14167_(47 * 0.1F);
        // The top edge is 48 - height, so the strip's lower edge stays at y 48 and a larger height
        // grows it upward; the last two arguments give the fluid image's size as 16x320.
        Screen.m_93143_(stack, 1, 48 - height, 0, 0, 0, 16, height, 16, 320);
        // JEI_GUI goes into the same index 0 that the fluid image used, so the frame draw below
        // reads from the GUI sheet. It runs after the strip, so the 16x47 frame taken from (140,
        // 0) covers it.
        RenderSystem.m_157456_(0, MobUtilitiesJEI.JEI_GUI);
        Screen.m_93143_(stack, 1, 0, 0, 140, 0, 16, 47, 256, 256);
    }

    @Override
    public List<Component> getTooltipStrings(EmptyRecipe recipe, IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        List<Component> tooltip = new ArrayList<>();
        // The hover box is widened by one pixel on each side, so the tooltip shows for x in [0,
        // 18) and y in [0, 49). The amount 1000 is a constant and does not change with the recipe.
        // When the mouse is outside the box, an empty list is returned.
        if (isHovering(1, 1, 16, 47, mouseX, mouseY)) {
            tooltip.add(Component.m_237110_("text.mobautomachines.jei.biofuel", 1000));
        }
        return tooltip;
    }

    /**
     * The lower bounds are inclusive and the upper bounds exclusive, each padded by one pixel. For
     * example, pX 1 with pWidth 16 accepts pMouseX from 0 up to, but not including, 18.
     */
    protected boolean isHovering(int pX, int pY, int pWidth, int pHeight, double pMouseX, double pMouseY) {
        return pMouseX >= (double)(pX - 1) && pMouseX < (double)(pX + pWidth + 1) && pMouseY >= (double)(pY - 1)
                && pMouseY < (double)(pY + pHeight + 1);
    }
}
