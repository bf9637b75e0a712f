/*
 * Menu for the adult divider machine that differs from MainMenu only in the menu type it passes
 * up, Registration.ADULT_DIVIDER_SCREEN; slots, synced values and item moves all come from
 * MainMenu.
 */
package cz.velrirel.mobautomachines.container;

import cz.velrirel.mobautomachines.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AdultDividerMenu extends MainMenu {
    public AdultDividerMenu(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player, boolean showConfig) {
        super(Registration.ADULT_DIVIDER_SCREEN.get(), windowId, world, pos, playerInventory, player, showConfig);
    }
}
