/*
 * A slot whose m_5857_ returns true for a stack that matches the item from Registration.HONEY's
 * bucket supplier or the vanilla Items.f_42787_, and false for anything else.
 */
package cz.velrirel.mobautomachines.container.slot;

import cz.velrirel.mobautomachines.Registration;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class HoneyOutputSlot extends Slot {
    public HoneyOutputSlot(Container container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack itemstack) {
        return itemstack.m_150930_(Registration.HONEY.getBucket().get()) || itemstack.m_150930_(Items.f_42787_);
    }
}
