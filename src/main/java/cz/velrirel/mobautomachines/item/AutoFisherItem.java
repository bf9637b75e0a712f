/*
 * Block item whose tooltip reports a stored luck level. When the stack's tag holds a
 * BlockEntityTag compound with a luck entry, a gray line joins the luck text key with the
 * enchantment level key for that number, so a value of 2 shows the key enchantment.level.2.
 */
package cz.velrirel.mobautomachines.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class AutoFisherItem extends BlockItem {
    public AutoFisherItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // Both checks skip stacks with no tag or no block-entity data, and those stacks add no
        // line.
        if (itemstack.m_41783_() != null && itemstack.m_41783_().m_128441_("BlockEntityTag")) {
            CompoundTag blockEntityTag = itemstack.m_41783_().m_128469_("BlockEntityTag");
            if (blockEntityTag.m_128441_("luck")) {
                pTooltip.add(Component.m_237115_("text.mobautomachines.luck").m_7220_(Component.m_237115_("enchantment.level." + blockEntityTag.m_128451_("luck"))).m_130940_(ChatFormatting.GRAY));
            }
        }
    }
}
