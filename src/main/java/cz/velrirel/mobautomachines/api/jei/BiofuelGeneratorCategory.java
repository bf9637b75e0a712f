/*
 * Shows which animals feed the biofuel generator and how much biofuel each yields. Each
 * EmptyRecipeEntity carries an amount and a live entity created in MobUtilitiesJEI. draw poses and
 * renders that entity, then draws a gauge scaled to the amount, and getTooltipStrings prints the
 * amount while the gauge is hovered. The arrow is built once, but the entity's pose fields are
 * overwritten on every draw.
 */
package cz.velrirel.mobautomachines.api.jei;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.api.MobUtilitiesJEI;
import cz.velrirel.mobautomachines.recipe.EmptyRecipeEntity;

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

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class BiofuelGeneratorCategory implements IRecipeCategory<EmptyRecipeEntity> {

    /**
     * MobUtilitiesJEI uses this UID for BIOFUEL_GENERATOR_TYPE.
     */
    public static final ResourceLocation UID = new ResourceLocation("mobautomachines", "biofuel_generator_jei");
    private final IDrawable background;
    private final IDrawable icon;

    private final IDrawableAnimated arrow;

    public BiofuelGeneratorCategory(IGuiHelper helper) {
        // Uses the top band of the shared sheet, at v 0.
        this.background = helper.createDrawable(MobUtilitiesJEI.JEI_GUI,0, 0, 140, 49);

        // recipe icon
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Registration.BIOFUEL_GENERATOR_BLOCK.get()));

        // animated arrow
        LoadingCache<Integer, IDrawableAnimated> arrowCache = CacheBuilder.newBuilder()
                .maximumSize(25)
                .build(new CacheLoader<>() {
                    // Builds a 24×17 arrow from (156, 0) that reveals from the right over cookTime
                    // ticks. The cache allows 25 entries, but only key 20 is ever requested.
                    @Override
                    public IDrawableAnimated load(Integer cookTime) {
                        return helper.drawableBuilder(MobUtilitiesJEI.JEI_GUI, 156, 0, 24, 17)
                                .buildAnimated(cookTime, IDrawableAnimated.StartDirection.RIGHT, false);
                    }
                });

        this.arrow = arrowCache.getUnchecked(20);
    }

    @Override
    public RecipeType<EmptyRecipeEntity> getRecipeType() {
        return MobUtilitiesJEI.BIOFUEL_GENERATOR_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("gui.mobautomachines.biofuel_generator");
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
    public void setRecipe(IRecipeLayoutBuilder builder, EmptyRecipeEntity recipe, IFocusGroup focuses) {
        // The only slot is the output at the origin; the entity is drawn rather than placed in a
        // slot.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 0, 0).addItemStack(recipe.m_8043_());
    }



    @Override
    public void draw(EmptyRecipeEntity recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        arrow.draw(stack, 21, 17);
        // atan(2.5) is about 1.19, so the value written to f_20883_ is about 203.8 and the value
        // passed to m_146922_ about 227.6. atan(0) is 0, so m_146926_ receives 0.
        float yawFactor = (float) Math.atan(2.5D);
        float pitchFactor = (float) Math.atan(0.0D);

        LivingEntity entity = recipe.getEntity();

        // The type's two dimension values times 16 are used only to offset the translation below.
        double enttiyHeight = entity.m_6095_().m_20679_() * 16;
        double entityWidth = entity.m_6095_().m_20678_() * 16;

        entity.f_20883_ = 180.0F + yawFactor * 20.0F;
        entity.m_146922_(180.0F + yawFactor * 40.0F);
        entity.m_146926_(-pitchFactor * 20.0F);
        // f_20885_ and f_20886_ copy m_146908_() after m_146922_ has been called, so these lines
        // must stay in this order.
        entity.f_20885_ = entity.m_146908_();
        entity.f_20886_ = entity.m_146908_();

        // This push is paired with the pop below, so the translation, scale and rotation affect
        // only the entity render and not the gauge. For example, dimension values 0.9 (m_20678_)
        // and 1.4 (m_20679_) move the origin to x 97.2, y 35.7.
        stack.m_85836_();
        stack.m_85837_(90 + entityWidth / 2, 24.5f + enttiyHeight / 2, 0);
        stack.m_85841_(20, 20, -20);
        stack.m_85845_(Vector3f.f_122227_.m_122240_(180.0F));

        Minecraft mc = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = mc.m_91290_();
        // The m_114468_ flag is false for the entity render and set back to true right after it.
        dispatcher.m_114468_(false);
        MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();

        dispatcher.m_114468_(false);
        dispatcher.m_114384_(entity, 0.0D, 0.0D, 0.0D, mc.m_91296_(), 1.0F, stack, bufferSource, 15728880);
        dispatcher.m_114468_(true);
        // The buffer source is finished through m_109911_ before the pose stack is popped.
        bufferSource.m_109911_();

        stack.m_85849_();

        RenderSystem.m_157456_(0, new ResourceLocation("mobautomachines", "textures/block/biofuel_still.png"));
        // The amount over 10000 is scaled to 47 px through Mth.m_14167_, so 10000 fills the whole
        // tank; for example, amount 126 gives 0.592 before that call.
        int height = Mth.m_14167_((recipe.getAmount()/(float)10000)*47);
        Screen.m_93143_(stack, 1, 48-height, 0, 0, 0, 16, height,16, 320);


        RenderSystem.m_157456_(0, MobUtilitiesJEI.JEI_GUI);
        // The frame is drawn after the fluid so that it lies on top of it.
        Screen.m_93143_(stack, 1, 0,0, 140, 0, 16, 47,256, 256);
    }

    @Override
    public List<Component> getTooltipStrings(EmptyRecipeEntity recipe, IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        List<Component> tooltip = new ArrayList<>();
        // The hover area is the tank at x 1 with a 1 px margin: x in [0, 18), y in [0, 49).
        if(isHovering(1, 1, 16, 47, mouseX, mouseY)){
            tooltip.add(Component.m_237110_("text.mobautomachines.jei.produce_biofuel", recipe.getAmount()));
        }
        return tooltip;
    }

    protected boolean isHovering(int pX, int pY, int pWidth, int pHeight, double pMouseX, double pMouseY) {
        return pMouseX >= (double)(pX-1) && pMouseX < (double)(pX + pWidth +1) && pMouseY >= (double)(pY-1) && pMouseY < (double)(pY + pHeight +1);
    }
}
