/*
 * Block item whose tooltip shows the looting level of the block it places. The level is read from
 * that block, not from the stack, so every stack of one item shows the same level.
 */
package cz.velrirel.mobautomachines.item;

import cz.velrirel.mobautomachines.block.MobKillerBlock;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class MobKillerItem extends BlockItem {
    public MobKillerItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // Assumes the placed block is a MobKillerBlock, so building this item with any other block
        // makes this cast fail when the tooltip is built. A level of 0 adds no line.
        MobKillerBlock mobKillerBlock = (MobKillerBlock) m_40614_();

        if (mobKillerBlock.getLooting() > 0) {
            pTooltip.add(Component.m_237115_("text.mobautomachines.looting").m_7220_(Component.m_237115_("enchantment.level." + mobKillerBlock.getLooting())).m_130940_(ChatFormatting.GRAY));
        }
    }
}
