// Stand-in for net.minecraft.world.item.enchantment.Enchantments (not the real game): the enchantments the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment f_44975_ = new Enchantment(new ResourceLocation("binding_curse"));
    public static final Enchantment f_44982_ = new Enchantment(new ResourceLocation("looting"));
}
