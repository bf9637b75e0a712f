/*
 * Describes the animal milker recipes for JEI, each with one input slot, one output slot, an arrow
 * and a fluid gauge. The output stack picks the layout: an output matching Items.f_42455_ uses the
 * right column (slots at x 101, gauge at x 123), and any other output uses the middle column (x
 * 57, gauge at x 79). setRecipe, draw and getTooltipStrings each repeat that same test, so all
 * three must change together. The arrow is built once in the constructor and shared by every
 * recipe.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class AnimalMilkerCategory implements IRecipeCategory<EmptyRecipe> {

    /**
     * MobUtilitiesJEI reads this UID for ANIMAL_MILKER_TYPE.
     */
    public static final ResourceLocation UID = new ResourceLocation("mobautomachines", "animal_milker_honey");
    private final IDrawable background;
    private final IDrawable icon;

    private final IDrawableAnimated arrow;


    public AnimalMilkerCategory(IGuiHelper helper) {
        // Uses the lower band of the shared sheet, 140×49 starting at v 49, just below the biofuel
        // generator's background at v 0.
        background = helper.createDrawable(MobUtilitiesJEI.JEI_GUI,0, 49, 140, 49);

        // recipe icon
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Registration.ANIMAL_MILKER_BLOCK.get()));


        // animated arrow
        LoadingCache<Integer, IDrawableAnimated> arrowCache = CacheBuilder.newBuilder()
                .maximumSize(10)
                .build(new CacheLoader<>() {
                    // Each cook time builds a 9×9 arrow from (156, 17) that fills from the top
                    // over that many ticks. Only key 20 is ever requested, so the cache holds a
                    // single entry.
                    @Override
                    public IDrawableAnimated load(Integer cookTime) {
                        return helper.drawableBuilder(MobUtilitiesJEI.JEI_GUI, 156, 17, 9, 9)
                                .buildAnimated(cookTime, IDrawableAnimated.StartDirection.TOP, false);
                    }
                });

        // The arrow completes one cycle every 20 ticks.
        this.arrow = arrowCache.getUnchecked(20);
    }

    @Override
    public RecipeType<EmptyRecipe> getRecipeType() {
        return MobUtilitiesJEI.ANIMAL_MILKER_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("gui.mobautomachines.animal_milker");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, EmptyRecipe recipe, IFocusGroup focuses) {
        // Only ingredient index 0 is shown as the input. The input at y 1 and the output at y 32
        // sit above and below the arrow drawn at y 20.
        if(recipe.m_8043_().m_150930_(Items.f_42455_)) {
            builder.addSlot(RecipeIngredientRole.INPUT, 101, 1).addIngredients(recipe.m_7527_().get(0));
            builder.addSlot(RecipeIngredientRole.OUTPUT, 101, 32).addItemStack(recipe.m_8043_());
        }else{
            builder.addSlot(RecipeIngredientRole.INPUT, 57, 1).addIngredients(recipe.m_7527_().get(0));
            builder.addSlot(RecipeIngredientRole.OUTPUT, 57, 32).addItemStack(recipe.m_8043_());
        }
    }



    @Override
    public void draw(EmptyRecipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        if(recipe.m_8043_().m_150930_(Items.f_42455_)) {
            // The fluid texture is bound to slot 0 before the blit, which then samples a 16-wide
            // column of a 16×320 region from u, v 0.
            RenderSystem.m_157456_(0, new ResourceLocation("forge", "textures/block/milk_still.png"));
            // The milk gauge has a fixed height of 4 px, whatever the amount.
            int height = (4);
            // The fill grows upward from y 48, so its top is at 48 minus the height.
            Screen.m_93143_(stack, 123, 48-height, 0, 0, 0, 16, height,16, 320);

            arrow.draw(stack, 105, 20);
        }else{
            RenderSystem.m_157456_(0, new ResourceLocation("mobautomachines", "textures/block/honey_still.png"));
            // Height is the amount over 10000 scaled to 47 px and truncated. An output matching
            // Items.f_42787_ uses 333, giving 1.565 → 1 px; any other output uses 1000, giving 4.7
            // → 4 px.
            int height = (int) (((recipe.m_8043_().m_150930_(Items.f_42787_)? 333 : 1000)/(float)10000)*47);
            Screen.m_93143_(stack, 79, 48-height, 0, 0, 0, 16, height,16, 320);

            arrow.draw(stack, 61, 20);
        }
        // Rebinding the GUI sheet afterwards draws the 16×47 tank frame from u 140 at x 1, 79 and
        // 123. Drawing the frames last puts them on top of the fluid.
        RenderSystem.m_157456_(0, MobUtilitiesJEI.JEI_GUI);
        Screen.m_93143_(stack, 1, 0,0, 140, 0, 16, 47,256, 256);
        Screen.m_93143_(stack, 79, 0,0, 140, 0, 16, 47,256, 256);
        Screen.m_93143_(stack, 123, 0,0, 140, 0, 16, 47,256, 256);

    }

    @Override
    public List<Component> getTooltipStrings(EmptyRecipe recipe, IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        List<Component> tooltip = new ArrayList<>();
        if(recipe.m_8043_().m_150930_(Items.f_42455_)) {
            // The milk tooltip appears only over the x 123 tank. The honey tooltip appears over x
            // 79 and shows the same 333 or 1000 value that draw uses.
            if(isHovering(123, 1, 16, 47, mouseX, mouseY)){
                tooltip.add(Component.m_237115_("text.mobautomachines.jei.milk"));
            }
        }else{
            if(isHovering(79, 1, 16, 47, mouseX, mouseY)){
                tooltip.add(Component.m_237110_("text.mobautomachines.jei.honey", (recipe.m_8043_().m_150930_(Items.f_42787_)? 333 : 1000)));
            }
        }
        return tooltip;
    }

    /**
     * The hit box is the rectangle widened by 1 px on each side; for (79, 1, 16, 47) it accepts x
     * in [78, 96) and y in [0, 49).
     */
    protected boolean isHovering(int pX, int pY, int pWidth, int pHeight, double pMouseX, double pMouseY) {
        return pMouseX >= (double)(pX-1) && pMouseX < (double)(pX + pWidth +1) && pMouseY >= (double)(pY-1) && pMouseY < (double)(pY + pHeight +1);
    }
}
