// Stand-in for net.minecraft.world.inventory.InventoryMenu (not the real game): a player's own menu (armour, main, hotbar, offhand) and the block atlas id.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public static final ResourceLocation f_39692_ = new ResourceLocation("textures/atlas/blocks.png");

    // Menu slots: 0-3 armour (head to feet), 4-30 main, 31-39 hotbar, 40 offhand.
    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        // The game puts a crafting result and 2x2 grid first, so its armour starts at 5.
        super(null, 0);
        for (int i = 0; i < 4; i++) {
            m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18) {
                @Override public boolean m_5857_(ItemStack stack) { return f_40218_.m_7013_(39 - f_40219_, stack); }
                @Override public int m_6641_() { return 1; }
            });
        }
        for (int i = 9; i < 36; i++) m_38897_(new Slot(inventory, i, 8 + (i % 9) * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++) m_38897_(new Slot(inventory, i, 8 + i * 18, 142));
        m_38897_(new Slot(inventory, 40, 77, 62));
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    // Shift-click: armour and offhand go to main/hotbar; main/hotbar go to armour if they fit, else between main and hotbar.
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = m_38853_(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack before = stack.m_41777_();
        boolean moved;
        if (index < 4 || index == 40) moved = m_38903_(stack, 4, 40, false);
        else moved = m_38903_(stack, 0, 4, false) || (index < 31 ? m_38903_(stack, 31, 40, false) : m_38903_(stack, 4, 31, false));
        if (!moved) return ItemStack.f_41583_;
        slot.m_6654_();
        return before;
    }
}
