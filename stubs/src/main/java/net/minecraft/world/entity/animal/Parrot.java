// Stand-in for net.minecraft.world.entity.animal.Parrot (not the real game): an animal that takes no breeding food.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Parrot extends Animal {
    public Parrot(EntityType<? extends Parrot> type, Level level) {
        super(type, level);
    }

    public float m_21233_() { return 6f; }
    public boolean m_6898_(ItemStack stack) { return false; }
}
