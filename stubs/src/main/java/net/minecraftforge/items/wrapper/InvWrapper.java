// Stand-in for Forge's InvWrapper (not the real loader): an item handler over a vanilla Container.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    @Override public int getSlots() { return inv.m_6643_(); }
    @Override public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }
    @Override public void setStackInSlot(int slot, ItemStack stack) { inv.m_6836_(slot, stack); }
    @Override public int getSlotLimit(int slot) { return inv.m_6893_(); }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return inv.m_7013_(slot, stack); }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return insert(inv, slot, stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return extract(inv, slot, amount, simulate);
    }

    static ItemStack insert(Container inv, int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !inv.m_7013_(slot, stack)) return stack;
        ItemStack existing = inv.m_8020_(slot);
        if (!existing.m_41619_() && !ItemStack.m_150942_(existing, stack)) return stack;
        int max = Math.min(stack.m_41741_(), inv.m_6893_());
        int accepted = Math.min(stack.m_41613_(), max - existing.m_41613_());
        if (accepted <= 0) return stack;
        if (!simulate) {
            ItemStack placed = stack.m_41777_();
            placed.m_41764_(existing.m_41613_() + accepted);
            inv.m_6836_(slot, placed);
            inv.m_6596_();
        }
        if (accepted == stack.m_41613_()) return ItemStack.f_41583_;
        ItemStack rest = stack.m_41777_();
        rest.m_41764_(stack.m_41613_() - accepted);
        return rest;
    }

    static ItemStack extract(Container inv, int slot, int amount, boolean simulate) {
        ItemStack stack = inv.m_8020_(slot);
        if (amount <= 0 || stack.m_41619_()) return ItemStack.f_41583_;
        int n = Math.min(amount, stack.m_41613_());
        if (simulate) {
            ItemStack copy = stack.m_41777_();
            copy.m_41764_(n);
            return copy;
        }
        ItemStack taken = inv.m_7407_(slot, n);
        inv.m_6596_();
        return taken;
    }
}
