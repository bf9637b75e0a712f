// Stand-in for Forge's SidedInvWrapper (not the real loader): an item handler over one face of a WorldlyContainer.
package net.minecraftforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

public class SidedInvWrapper implements IItemHandlerModifiable {
    protected final WorldlyContainer inv;
    protected final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, Direction side) {
        this.inv = inv;
        this.side = side;
    }

    @SuppressWarnings("unchecked")
    public static LazyOptional<IItemHandlerModifiable>[] create(WorldlyContainer inv, Direction... sides) {
        LazyOptional<IItemHandlerModifiable>[] ret = new LazyOptional[sides.length];
        for (int i = 0; i < sides.length; i++) {
            Direction side = sides[i];
            ret[i] = LazyOptional.of(() -> new SidedInvWrapper(inv, side));
        }
        return ret;
    }

    /** The container slot behind handler slot {@code slot} on this face, or -1. */
    protected int getSlot(int slot) {
        if (side == null) return slot < inv.m_6643_() ? slot : -1;
        int[] slots = inv.m_7071_(side);
        return slot >= 0 && slot < slots.length ? slots[slot] : -1;
    }

    @Override public int getSlots() { return side == null ? inv.m_6643_() : inv.m_7071_(side).length; }

    @Override
    public ItemStack getStackInSlot(int slot) {
        int i = getSlot(slot);
        return i < 0 ? ItemStack.f_41583_ : inv.m_8020_(i);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        int i = getSlot(slot);
        if (i >= 0) inv.m_6836_(i, stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        int i = getSlot(slot);
        if (i < 0 || !inv.m_7155_(i, stack, side)) return stack;
        return InvWrapper.insert(inv, i, stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        int i = getSlot(slot);
        if (i < 0 || !inv.m_7157_(i, inv.m_8020_(i), side)) return ItemStack.f_41583_;
        return InvWrapper.extract(inv, i, amount, simulate);
    }

    @Override public int getSlotLimit(int slot) { return inv.m_6893_(); }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        int i = getSlot(slot);
        return i >= 0 && inv.m_7155_(i, stack, side) && inv.m_7013_(i, stack);
    }
}
