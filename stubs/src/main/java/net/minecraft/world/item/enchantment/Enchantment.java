// Stand-in for net.minecraft.world.item.enchantment.Enchantment (not the real game): an enchantment kind, known by its id.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    public final ResourceLocation id;

    public Enchantment(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
