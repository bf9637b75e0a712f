// Stand-in for net.minecraft.world.entity.animal.Chicken (not the real game): a small animal fed with seeds.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Chicken extends Animal {
    public Chicken(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
    }

    public Chicken(Level level) {
        this(EntityType.f_20555_, level);
    }

    public float m_21233_() { return 4f; }
    /**
     * The game accepts several seed kinds.
     */
    public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.f_42404_); }
}
