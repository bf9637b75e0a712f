/*
 * A slot whose m_5857_ returns true only for a stack that m_150930_ matches against the item from
 * Registration.BIOFUEL's bucket supplier, and false for any other stack.
 */
package cz.velrirel.mobautomachines.container.slot;

import cz.velrirel.mobautomachines.Registration;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class BiofuelInputSlot extends Slot {
    public BiofuelInputSlot(Container container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack itemstack) {
        return itemstack.m_150930_(Registration.BIOFUEL.getBucket().get());
    }
}
