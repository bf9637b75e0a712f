/*
 * Upgrade item bound to one UpgradeType tier at construction. The tier stays fixed for the item's
 * lifetime, and getTier exposes it to callers.
 */
package cz.velrirel.mobautomachines.item;

import cz.velrirel.mobautomachines.util.UpgradeType;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RangeUpgradeItem extends Item {

    private final UpgradeType tier;

    public RangeUpgradeItem(UpgradeType tier, Properties properties) {
        super(properties);

        this.tier = tier;
    }

    public UpgradeType getTier() {
        return tier;
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // Passes the tier's size as the argument of the radius text key, so each tier shows its
        // own value.
        pTooltip.add(Component.m_237110_("text.mobautomachines.radius", tier.getSize()).m_130940_(ChatFormatting.GRAY));
    }

}
