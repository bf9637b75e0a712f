// Stand-in for Forge's SlotItemHandler (not the real loader): a menu slot backed by an IItemHandler.
package net.minecraftforge.items;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Forge's SlotItemHandler, this stub does not override remove or mayPickup, so those calls
 * reach the empty vanilla container and not extractItem.
 */
public class SlotItemHandler extends Slot {
    /** The vanilla container a Slot wants; every call goes to the item handler instead. */
    private static final Container EMPTY = new Container() {
        @Override public int m_6643_() { return 0; }
        @Override public boolean m_7983_() { return true; }
        @Override public ItemStack m_8020_(int index) { return ItemStack.f_41583_; }
        @Override public ItemStack m_7407_(int index, int count) { return ItemStack.f_41583_; }
        @Override public ItemStack m_8016_(int index) { return ItemStack.f_41583_; }
        @Override public void m_6836_(int index, ItemStack stack) {}
        @Override public void m_6596_() {}
        @Override public boolean m_6542_(Player player) { return true; }
        @Override public void m_6211_() {}
    };

    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(EMPTY, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return !stack.m_41619_() && itemHandler.isItemValid(index, stack);
    }

    @Override public ItemStack m_7993_() { return itemHandler.getStackInSlot(index); }

    @Override
    public void m_5852_(ItemStack stack) {
        // A handler that is not modifiable is silently skipped here, where Forge casts it and
        // throws.
        if (itemHandler instanceof IItemHandlerModifiable modifiable) modifiable.setStackInSlot(index, stack);
        m_6654_();
    }

    @Override public void m_6654_() {}

    @Override public int m_6641_() { return itemHandler.getSlotLimit(index); }

    @Override
    public int m_5866_(ItemStack stack) {
        ItemStack max = stack.m_41777_();
        max.m_41764_(stack.m_41741_());
        ItemStack current = itemHandler.getStackInSlot(index);
        if (itemHandler instanceof IItemHandlerModifiable modifiable) {
            modifiable.setStackInSlot(index, ItemStack.f_41583_);
            ItemStack rest = itemHandler.insertItem(index, max, true);
            modifiable.setStackInSlot(index, current);
            return max.m_41613_() - rest.m_41613_();
        }
        ItemStack rest = itemHandler.insertItem(index, max, true);
        return current.m_41613_() + max.m_41613_() - rest.m_41613_();
    }}
