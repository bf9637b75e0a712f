/*
 * A menu slot over one container index that admits only RangeUpgradeItem stacks, the item class
 * getRange reads from a machine's slot 2.
 */
package cz.velrirel.mobautomachines.container.slot;

import cz.velrirel.mobautomachines.item.RangeUpgradeItem;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class UpgradeSlot extends Slot {
    public UpgradeSlot(Container container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack itemstack) {
        // Only range upgrades; their tier sets the machine's working box.
        return itemstack.m_41720_() instanceof RangeUpgradeItem;
    }
}
