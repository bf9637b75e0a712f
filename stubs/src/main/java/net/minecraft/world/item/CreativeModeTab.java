// Stand-in for net.minecraft.world.item.CreativeModeTab (not the real game): a named tab with an icon and an item list.
package net.minecraft.world.item;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;

public abstract class CreativeModeTab {
    private final String langId;

    public CreativeModeTab(String langId) {
        this.langId = langId;
    }

    public abstract ItemStack m_6976_();

    // Subclasses list their items (each item adds itself when its tab matches, Item.m_6787_).
    public void m_6151_(NonNullList<ItemStack> items) {
    }

    /**
     * The game asks every item here.
     */
    public Component m_40786_() {
        return Component.m_237115_("itemGroup." + langId);
    }
}
