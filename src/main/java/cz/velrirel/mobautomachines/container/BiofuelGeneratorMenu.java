/*
 * Menu for the biofuel generator that passes Registration.BIOFUEL_GENERATOR_SCREEN to MainMenu and
 * replaces its slot layout with exactly three slots, so no fluid or grid slots are added whatever
 * the machine type.
 */
package cz.velrirel.mobautomachines.container;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.container.slot.BiofuelInputSlot;
import cz.velrirel.mobautomachines.container.slot.BucketOutputSlot;
import cz.velrirel.mobautomachines.container.slot.UpgradeSlot;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BiofuelGeneratorMenu extends MainMenu {
  public BiofuelGeneratorMenu(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player, boolean showConfig) {
    super(Registration.BIOFUEL_GENERATOR_SCREEN.get(), windowId, world, pos, playerInventory, player, showConfig);
  }

  @Override
  public void addSlot() {
    // MainMenu's constructor calls this override; index 0 is the biofuel input at (30, 51) and
    // index 1 the bucket output at (30, 20), the reverse of MainMenu's positions, while the
    // upgrade stays at index 2.
    m_38897_(new BiofuelInputSlot(blockEntity, 0, 30, 51));
    m_38897_(new BucketOutputSlot(blockEntity, 1, 30, 20));

    m_38897_(new UpgradeSlot(blockEntity, 2, 152, 8));
  }
}
