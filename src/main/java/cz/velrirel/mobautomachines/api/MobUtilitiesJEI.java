/*
 * Registers this mod's recipe views with JEI. Three recipe types each pair a category UID with a
 * recipe class, and a category is built for each type from JEI's gui helper. The two machine
 * blocks are registered as catalysts, and the recipe lists are built in code and handed to JEI.
 * The categories return these static RecipeType fields from getRecipeType, so a category and its
 * recipes meet only through the same field.
 */
package cz.velrirel.mobautomachines.api;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.api.jei.AnimalMilkerCategory;
import cz.velrirel.mobautomachines.api.jei.BiofuelGeneratorCategory;
import cz.velrirel.mobautomachines.api.jei.BiofuelGeneratorOutputCategory;
import cz.velrirel.mobautomachines.api.jei.GuiElementHandler;
import cz.velrirel.mobautomachines.container.screen.MainScreen;
import cz.velrirel.mobautomachines.recipe.EmptyRecipe;
import cz.velrirel.mobautomachines.recipe.EmptyRecipeEntity;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

@JeiPlugin
public class MobUtilitiesJEI implements IModPlugin {
    /**
     * Texture sheet shared by all three categories for their backgrounds, arrows and tank frames.
     */
    public static final ResourceLocation JEI_GUI = new ResourceLocation("mobautomachines", "textures/gui/jei.png");

    /**
     * Each type takes its UID from its category class, so a category and its recipes match only
     * while both use that same field.
     */
    public static RecipeType<EmptyRecipe> ANIMAL_MILKER_TYPE =
            new RecipeType<>(AnimalMilkerCategory.UID, EmptyRecipe.class);

    public static RecipeType<EmptyRecipeEntity> BIOFUEL_GENERATOR_TYPE =
            new RecipeType<>(BiofuelGeneratorCategory.UID, EmptyRecipeEntity.class);

    /**
     * Reuses the EmptyRecipe class under a different UID, so these recipes reach only
     * BiofuelGeneratorOutputCategory and never the milker category.
     */
    public static RecipeType<EmptyRecipe> BIOFUEL_GENERATOR_OUTPUT_TYPE =
            new RecipeType<>(BiofuelGeneratorOutputCategory.UID, EmptyRecipe.class);

    public MobUtilitiesJEI() {
    }

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("mobautomachines", "jei_plugin");
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registry) {
        // JEI asks GuiElementHandler about MainScreen instances.
        registry.addGenericGuiContainerHandler(MainScreen.class, new GuiElementHandler());
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // All three categories get the same gui helper, which they use to build their drawables.
        registration.addRecipeCategories(new AnimalMilkerCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new BiofuelGeneratorCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new BiofuelGeneratorOutputCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration recipeCatalystRegistration) {
        // Only two catalysts are registered; BIOFUEL_GENERATOR_OUTPUT_TYPE gets none here.
        recipeCatalystRegistration.addRecipeCatalyst(new ItemStack(Registration.ANIMAL_MILKER_BLOCK.get()), ANIMAL_MILKER_TYPE);
        recipeCatalystRegistration.addRecipeCatalyst(new ItemStack(Registration.BIOFUEL_GENERATOR_BLOCK.get()), BIOFUEL_GENERATOR_TYPE);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Both ingredients are reused below; bucketIngredient feeds the honey bucket, milk and
        // biofuel bucket recipes.
        Ingredient glassBottleIngredient = Ingredient.m_43927_(new ItemStack(Items.f_42590_));
        Ingredient bucketIngredient = Ingredient.m_43927_(new ItemStack(Items.f_42446_));

        EmptyRecipe honeyBottleRecipe = new EmptyRecipe(new ItemStack(Items.f_42787_), glassBottleIngredient );
        EmptyRecipe honeyBucketRecipe = new EmptyRecipe(new ItemStack(Registration.HONEY.getBucket().get()), bucketIngredient );

        EmptyRecipe milkRecipe = new EmptyRecipe(new ItemStack(Items.f_42455_), bucketIngredient);
        List<EmptyRecipe> milkerRecipes = new ArrayList<>();
        milkerRecipes.add(honeyBottleRecipe);
        milkerRecipes.add(honeyBucketRecipe);
        milkerRecipes.add(milkRecipe);
        // JEI receives the milker recipes in list order: honey bottle, honey bucket, milk.
        registration.addRecipes(ANIMAL_MILKER_TYPE, milkerRecipes);

        List<EmptyRecipeEntity> recipeBiofuel = new ArrayList<>();
        // One entity is created per registered type against the client's current level, so a
        // client level must be loaded when this runs. A null result or any instance that is not an
        // Animal fails the instanceof test and is skipped.
        for (EntityType<?> entityType : Registry.f_122826_) {
            Entity entity = entityType.m_20615_(Minecraft.m_91087_().f_91073_);
            if(entity instanceof Animal animal) {
                // The amount is the product of m_20205_() and m_20206_(), times 100, rounded; for
                // example 0.9 and 1.4 give 1.26 × 100 = 126.
                float amount = entity.m_20205_()*entity.m_20206_()* 100;
                recipeBiofuel.add(new EmptyRecipeEntity(Math.round(amount), animal));
            }
        }
        // Each recipe keeps its live Animal instance, which BiofuelGeneratorCategory poses and
        // renders in draw.
        registration.addRecipes(BIOFUEL_GENERATOR_TYPE, recipeBiofuel);

        List<EmptyRecipe> biofuelBucketRecipe = new ArrayList<>();
        // The output category gets a single recipe: a BIOFUEL bucket made from bucketIngredient.
        biofuelBucketRecipe.add(new EmptyRecipe(new ItemStack(Registration.BIOFUEL.getBucket().get()), bucketIngredient ));
        registration.addRecipes(BIOFUEL_GENERATOR_OUTPUT_TYPE, biofuelBucketRecipe);
    }
}
