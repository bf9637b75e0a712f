/*
 * Switches a machine screen between its normal and config views by reopening the sender's current
 * menu on the server. It does not use the sent position: it takes the block entity position of the
 * menu the player already has open, and uses the sent string as the new screen title. A new menu
 * of the same runtime class is built by reflection with the config flag inverted. The client gets
 * the position and that flag through the extra data buffer.
 */
package cz.velrirel.mobautomachines.network.server;

import cz.velrirel.mobautomachines.container.MainMenu;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class ServerBoundClickConfigButton {

    private final BlockPos blockPos;
    private final String title;

    public ServerBoundClickConfigButton(FriendlyByteBuf buffer) {
        this(buffer.m_130135_(), buffer.m_130052_());

    }

    public ServerBoundClickConfigButton(BlockPos blockPos, byte[] title) {
        this.blockPos = blockPos;
        // getBytes in encode and this String constructor both use the platform default charset, so
        // the title round-trips only when client and server share it.
        this.title = new String(title);
    }

    public static void encode(ServerBoundClickConfigButton msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.getBlockPos());
        buf.m_130087_(msg.getTitle().getBytes());
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        AtomicBoolean success = new AtomicBoolean(false);
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null)
                return;
            // Any other open menu type, or none, makes the click do nothing.
            if (player.f_36096_ != null && player.f_36096_ instanceof MainMenu) {
                MainMenu menu = ((MainMenu) player.f_36096_);
                BlockPos pos = menu.getBlockEntity().m_58899_();

                // reopens the same menu type at the open menu's block with the config view toggled
                NetworkHooks.openScreen(player, new MenuProvider() {
                            @Override
                            public Component m_5446_() {
                                return Component.m_237113_(getTitle());
                            }

                            @Override
                            public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player playerEntity) {
                                try {
                                    // Needs the open menu's class to have a public constructor
                                    // taking int, Level, BlockPos, Inventory, Player and boolean.
                                    // When no such constructor exists, the exception is printed
                                    // and null is returned.
                                    return menu.getClass().getConstructor(int.class, Level.class, BlockPos.class, Inventory.class, Player.class, boolean.class).newInstance(containerId, player.m_9236_(), pos, player.m_150109_(), player, !menu.isShowConfig());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        },
                        buf -> buf.m_130064_(pos).writeBoolean(!menu.isShowConfig()));
            }
        });

        ctx.get().setPacketHandled(true);
        return success.get();
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    public String getTitle() {
        return title;
    }
}
