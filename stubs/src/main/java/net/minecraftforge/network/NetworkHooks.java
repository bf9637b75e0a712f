// Stand-in for Forge's NetworkHooks (not the real loader): opens a menu on the server, then on the client.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;

public class NetworkHooks {
    private static int lastWindowId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        player.m_6915_();
        // One counter for every player here; vanilla counts per player, cycling 1 to 100.
        int windowId = lastWindowId = lastWindowId % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        player.f_36096_ = menu;

        // The client side: the same player, a menu of its own built from the written data, shown as a screen.
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return;
        MenuType<?> type = menu.m_6772_();
        Component title = provider.m_5446_();
        Object maker = type;
        AbstractContainerMenu clientMenu = maker instanceof IForgeMenuType<?> withData
                ? (AbstractContainerMenu) withData.create(windowId, player.m_150109_(), extraData)
                : type.m_39985_(windowId, player.m_150109_());
        MenuScreens.open(type, clientMenu, title);
        player.f_36096_ = menu; // one player object: it keeps the server's menu, the screen keeps the client's
    }
}
