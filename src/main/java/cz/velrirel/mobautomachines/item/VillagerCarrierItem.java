/*
 * Item that holds one captured villager in its tag. storeVillagerData writes the villager's data
 * and a display name, and loadVillagerData reads the data back. The tooltip rebuilds the name from
 * its JSON form, and the item counts as worn in the chest slot. The overridden boolean check
 * returns true exactly when loadVillagerData finds data.
 */
package cz.velrirel.mobautomachines.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class VillagerCarrierItem extends Item {

    public VillagerCarrierItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        if (itemstack.m_41783_() != null && itemstack.m_41783_().m_128441_("villagername")) {
            // The name is stored as serialized JSON, so it is parsed back into a component here.
            pTooltip.add(Component.Serializer.m_130701_(itemstack.m_41783_().m_128461_("villagername")).m_130940_(ChatFormatting.GRAY));
        }
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.CHEST;
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return loadVillagerData(pStack) != null;
    }

    public static boolean storeVillagerData(Villager villager, Level level, ItemStack itemStack) {
        CompoundTag entityData = new CompoundTag();
        villager.m_20240_(entityData);

        // Reuses the stack's tag when one is present. A stack already holding villagerdata returns
        // false and keeps its villager, so one stack never holds two.
        CompoundTag nbt = itemStack.m_41782_() ? itemStack.m_41783_() : new CompoundTag();

        if (nbt.m_128441_("villagerdata")) {
            return false;
        }

        nbt.m_128365_("villagerdata", entityData);
        int professionLevel = villager.m_7141_().m_35576_();

        Component name;
        // The level suffix is added only for levels 1 to 5 when the second check also passes. For
        // example, level 3 appends " - " and the key merchant.level.3 to a copy of the name.
        if (professionLevel > 0 && professionLevel <= 5 && villager.m_7826_()) {
            name = villager.m_5446_().m_6881_().m_7220_(Component.m_237113_(" - ")).m_7220_(Component.m_237115_("merchant.level." + professionLevel));
        } else {
            name = villager.m_5446_();
        }

        nbt.m_128359_("villagername", Component.Serializer.m_130703_(name));

        // Writing the tag back is needed when a new compound was made above. The enchantment is
        // then added at level 1.
        itemStack.m_41751_(nbt);
        itemStack.m_41663_(Enchantments.f_44975_, 1);

        return true;
    }

    /**
     * Returns null when the stack has no tag or no villagerdata entry, so callers must check the
     * result before use.
     */
    public static CompoundTag loadVillagerData(ItemStack stack) {
        if (stack.m_41783_() != null && stack.m_41783_().m_128441_("villagerdata")) {

            return stack.m_41783_().m_128469_("villagerdata");
        }

        return null;
    }
}
