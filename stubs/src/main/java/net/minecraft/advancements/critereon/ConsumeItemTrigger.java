// Stand-in for net.minecraft.advancements.critereon.ConsumeItemTrigger (not the real game): fired when an item is consumed.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ConsumeItemTrigger {
    // The stand-in has no advancements, so nothing listens to this trigger.
    public void m_23682_(ServerPlayer player, ItemStack stack) {}
}
