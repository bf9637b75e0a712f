// Stand-in for net.minecraft.world.entity.player.Inventory (not the real game): a player's 36 slots, 4 armour slots and offhand.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /**
     * Minecraft returns an empty stack when the selected index is not a hotbar slot, and this stub
     * has no such check.
     */
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    private List<ItemStack> list(int index) { return index < 36 ? f_35974_ : index < 40 ? f_35975_ : f_35976_; }
    private int offset(int index) { return index < 36 ? index : index < 40 ? index - 36 : index - 40; }

    public int m_6643_() { return 41; }

    public boolean m_7983_() {
        for (int i = 0; i < m_6643_(); i++) if (!m_8020_(i).m_41619_()) return false;
        return true;
    }

    public ItemStack m_8020_(int index) {
        return index >= 0 && index < m_6643_() ? list(index).get(offset(index)) : ItemStack.f_41583_;
    }

    public ItemStack m_7407_(int index, int count) {
        ItemStack stack = m_8020_(index);
        return stack.m_41619_() || count <= 0 ? ItemStack.f_41583_ : stack.m_41620_(count);
    }

    public ItemStack m_8016_(int index) {
        ItemStack stack = m_8020_(index);
        if (!stack.m_41619_()) m_6836_(index, ItemStack.f_41583_);
        return stack;
    }

    public void m_6836_(int index, ItemStack stack) {
        if (index >= 0 && index < m_6643_()) list(index).set(offset(index), stack);
    }

    // Armour slots take only what the item says belongs there.
    public boolean m_7013_(int index, ItemStack stack) {
        return index < 36 || index >= 40 || stack.m_41619_() || LivingEntity.m_147233_(stack) == ARMOR[index - 36];
    }

    /**
     * This is empty here, while Minecraft counts each change to the inventory.
     */
    public void m_6596_() {}
    /**
     * Minecraft instead requires that the player is not removed and is within 8 blocks of the
     * inventory's owner.
     */
    public boolean m_6542_(Player player) { return player.m_6084_(); }

    public void m_6211_() {
        for (int i = 0; i < m_6643_(); i++) m_6836_(i, ItemStack.f_41583_);
    }

    public void m_36071_() {
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack stack = m_8020_(i);
            if (!stack.m_41619_()) {
                f_35978_.m_19983_(stack);
                m_6836_(i, ItemStack.f_41583_);
            }
        }
    }
}
