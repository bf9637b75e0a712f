/*
 * A slot whose m_5857_ returns true for a stack that matches either of two vanilla Items
 * constants, f_42446_ or f_42590_, and false for every other stack.
 */
package cz.velrirel.mobautomachines.container.slot;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class BucketBottleInputSlot extends Slot {
    public BucketBottleInputSlot(Container container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack itemstack) {
        return itemstack.m_150930_(Items.f_42446_) || itemstack.m_150930_(Items.f_42590_);
    }
}
