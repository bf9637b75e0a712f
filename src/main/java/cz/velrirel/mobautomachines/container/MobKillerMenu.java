package cz.velrirel.mobautomachines.container;

import cz.velrirel.mobautomachines.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Shared machine menu bound to the mob killer screen type.
 */
public class MobKillerMenu extends MainMenu {
  public MobKillerMenu(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player, boolean showConfig) {
      super(Registration.MOB_KILLER_SCREEN.get(), windowId, world, pos, playerInventory, player, showConfig);
  }
}
