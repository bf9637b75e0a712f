/*
 * Pairs an amount with a living entity in a Recipe-shaped holder that has no ingredient and no
 * item output. Its Container-and-Level check returns false, and its stack-returning overrides give
 * null or the empty stack. The location, serializer and type overrides give null, so callers use
 * getAmount and getEntity directly.
 */
package cz.velrirel.mobautomachines.recipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class EmptyRecipeEntity implements Recipe<Container> {
    private final int amount;
    /**
     * Held by reference, so the getter returns that same entity object.
     */
    private final LivingEntity entity;

    public EmptyRecipeEntity(int amount, LivingEntity entity) {
        this.amount = amount;
        this.entity = entity;
    }

    public int getAmount() {
        return amount;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    @Override
    public boolean m_5818_(Container p_44002_, Level p_44003_) {
        return false;
    }

    @Override
    public ItemStack m_5874_(Container p_44001_) {
        return null;
    }

    @Override
    public boolean m_8004_(int p_43999_, int p_44000_) {
        return false;
    }

    @Override
    public ItemStack m_8043_() {
        // Returns the shared empty stack, unlike the Container override above, which returns null.
        return ItemStack.f_41583_;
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
