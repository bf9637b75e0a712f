/*
 * Handheld guide book. Using it on the client opens a BookScreen at the first category from
 * BookCore, and on the server it only returns the held stack.
 */
package cz.velrirel.mobautomachines.item;

import cz.velrirel.mobautomachines.book.BookCore;
import cz.velrirel.mobautomachines.container.screen.BookScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MobUtilitiesBookItem extends Item {

    public MobUtilitiesBookItem(Properties
                                        pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<
            ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);
        // The client-side check keeps Minecraft screen calls off the server. BookCore must hold at
        // least one category, since get(0) throws on an empty list. The screen starts with the
        // values 0, null and 0.
        if (pLevel.f_46443_)
            Minecraft.m_91087_().m_91152_(new BookScreen(BookCore.getCategories()
                                                                 .get
                                                                         (0),
                                                         0,
                                                         null,
                                                         0));
        return InteractionResultHolder.m_19096_(itemstack);
    }
}
