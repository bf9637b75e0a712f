/*
 * A menu slot over one container index at an x, y screen position, whose m_5857_ check admits
 * stacks of item f_42446_ and nothing else.
 */
package cz.velrirel.mobautomachines.container.slot;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class BucketOutputSlot extends Slot {
    public BucketOutputSlot(Container container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack itemstack) {
        // Only empty buckets; the generator fills them from here.
        return itemstack.m_150930_(Items.f_42446_);
    }
}
