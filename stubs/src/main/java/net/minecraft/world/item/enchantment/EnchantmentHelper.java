// Stand-in for net.minecraft.world.item.enchantment.EnchantmentHelper (not the real game): reads and writes a stack's enchantments.
package net.minecraft.world.item.enchantment;

import java.util.Map;

import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        // An empty map still leaves an empty list here; the game removes the key instead.
        stack.m_41784_().m_128365_("Enchantments", new ListTag());
        enchantments.forEach((e, level) -> { if (level > 0) stack.m_41663_(e, level); });
    }

    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        int level = 0;
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            if (list.m_128728_(i).m_128461_("id").equals(enchantment.id.toString()))
                level = Math.max(level, list.m_128728_(i).m_128451_("lvl"));
        }
        return level;
    }

    // Looting of the weapon in the entity's main hand.
    public static int m_44930_(LivingEntity entity) {
        return m_44843_(Enchantments.f_44982_, entity.m_21120_(InteractionHand.MAIN_HAND));
    }
}
