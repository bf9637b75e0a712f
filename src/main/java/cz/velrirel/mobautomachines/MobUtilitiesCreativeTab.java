/*
 * Creative tab for the mod. Its icon comes from the bucket of the registered biofuel. It is filled
 * by letting each item registered in Registration.ITEMS add its own stacks.
 */
package cz.velrirel.mobautomachines;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class MobUtilitiesCreativeTab extends CreativeModeTab {
    public MobUtilitiesCreativeTab(String pLangId) {
        super(pLangId);
    }

    @Override
    public ItemStack m_6976_() {
        // The icon is resolved each time this is called, which relies on the biofuel bucket
        // already being registered.
        return Registration.BIOFUEL.getBucket().get().m_7968_();
    }

    @Override
    public void m_6151_(NonNullList<ItemStack> pItems) {
        // Each item adds its own entries through m_6787_, so the tab order follows the order of
        // Registration.ITEMS entries.
        Registration.ITEMS.getEntries().forEach((registryObject -> {
            registryObject.get().m_6787_(this, pItems);
        }));
    }
}
