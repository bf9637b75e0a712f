/*
 * A slot whose m_5857_ returns true only for a stack that matches the single vanilla
 * Items.f_42455_ constant, so every other stack gets false.
 */
package cz.velrirel.mobautomachines.container.slot;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class MilkOutputSlot extends Slot {
    public MilkOutputSlot(Container container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack itemstack) {
        return itemstack.m_150930_(Items.f_42455_);
    }
}
