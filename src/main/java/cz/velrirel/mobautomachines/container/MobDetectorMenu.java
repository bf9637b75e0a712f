package cz.velrirel.mobautomachines.container;

import cz.velrirel.mobautomachines.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Shared machine menu bound to the mob detector screen type.
 */
public class MobDetectorMenu extends MainMenu {
    public MobDetectorMenu(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player, boolean showConfig) {
        super(Registration.MOB_DETECTOR_SCREEN.get(), windowId, world, pos, playerInventory, player, showConfig);
    }
}
