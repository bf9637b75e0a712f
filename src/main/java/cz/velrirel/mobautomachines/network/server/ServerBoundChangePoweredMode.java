/*
 * Asks the server to set a machine's powered mode. The handler runs queued on the main thread and
 * looks up the block entity at the sent position. It applies the mode only when the sender's open
 * menu is bound to that block entity and the mode is 0, 1 or 2. Otherwise the message has no
 * effect.
 */
package cz.velrirel.mobautomachines.network.server;

import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.container.MainMenu;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class ServerBoundChangePoweredMode {

    private final BlockPos pos;
    /**
     * Sent as a plain int, so out-of-range values arrive unchanged and are filtered in handle.
     */
    private final int mode;

    public ServerBoundChangePoweredMode(FriendlyByteBuf buffer) {
        // Reads the position then the mode, the same order encode writes them.
        this(buffer.m_130135_(), buffer.readInt());
    }

    public ServerBoundChangePoweredMode(BlockPos pos, int mode) {
        this.pos = pos;
        this.mode = mode;
    }

    public static void encode(ServerBoundChangePoweredMode msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.getPos());
        buf.writeInt(msg.getMode());
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        AtomicBoolean success = new AtomicBoolean(false);
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A missing sender or level ends the work with no change.
            if (player == null) {
                return;
            }
            ServerLevel level = player.m_9236_();
            if (level == null) {
                return;
            }
            BlockEntity blockEntity = level.m_7702_(getPos());
            // only the machine whose menu the player has open, and only the modes the screen cycles through
            if (blockEntity instanceof MainBlockEntity main && player.f_36096_ instanceof MainMenu menu && menu.getBlockEntity() == main && getMode() >= 0 && getMode() <= 2) {
                main.setPoweredMode(getMode());
            }
        });

        ctx.get().setPacketHandled(true);
        return success.get();
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getMode() {
        return mode;
    }
}
