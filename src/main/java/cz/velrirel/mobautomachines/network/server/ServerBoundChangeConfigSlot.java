/*
 * Carries a client request to change which input or output index one side of a machine uses. The
 * handler runs on the server thread and finds the block entity at the sent position. It acts only
 * if the sender's open menu belongs to that same machine. way 2 clears every side to -1, while way
 * 0 or 1 steps one side's index, wrapping between -1 and the last valid index.
 */
package cz.velrirel.mobautomachines.network.server;

import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.container.MainMenu;
import cz.velrirel.mobautomachines.util.SideConfig;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class ServerBoundChangeConfigSlot {

    private final BlockPos pos;
    /**
     * Index into the side array, checked against its length before use and ignored when way is 2.
     */
    private final int direction;
    /**
     * Any value other than 0, 1 or 2 leaves the index unstepped, though the range check below
     * still runs on it.
     */
    private final int way;
    private final boolean isInput;

    public ServerBoundChangeConfigSlot(FriendlyByteBuf buffer) {
        // Reads the position, direction, isInput and way in the order encode writes them, so both
        // methods must change together.
        this(buffer.m_130135_(), buffer.readInt(), buffer.readBoolean(), buffer.readInt());
    }

    public ServerBoundChangeConfigSlot(BlockPos pos, int direction, boolean isInput, int way) {
        this.pos = pos;
        this.direction = direction;
        this.isInput = isInput;
        this.way = way;
    }

    public static void encode(ServerBoundChangeConfigSlot msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.getPos());
        buf.writeInt(msg.getDirection());
        buf.writeBoolean(msg.isInput());
        buf.writeInt(msg.getWay());
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        AtomicBoolean success = new AtomicBoolean(false);
        // Queued so the block entity and menu are read and changed on the main server thread
        // rather than the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }
            ServerLevel level = player.m_9236_();
            if (level == null) {
                return;
            }
            BlockEntity blockEntity = level.m_7702_(getPos());
            // only the machine whose menu the player has open
            if (blockEntity instanceof MainBlockEntity main && player.f_36096_ instanceof MainMenu menu && menu.getBlockEntity() == main) {
                // way 2 resets every side, 0 and 1 step the selected side forward or back (wrapping around)
                if (getWay() == 2) {
                    for (Direction direction : Direction.values()) {
                        if (isInput()) {
                            // -1 is the bottom of the range the stepping code keeps, so a reset
                            // leaves each side at the same value a wrap past the last index gives.
                            main.getSideConfig().getSides()[direction.m_122411_()].setAktualInputIndex(-1);
                        } else {
                            main.getSideConfig().getSides()[direction.m_122411_()].setAktualOutputIndex(-1);
                        }
                    }
                } else {
                    SideConfig.Side[] sides = main.getSideConfig().getSides();
                    // Rejects a direction outside the array, which would otherwise throw when
                    // indexed.
                    if (getDirection() < 0 || getDirection() >= sides.length) {
                        return;
                    }
                    SideConfig.Side side = sides[getDirection()];
                    // Starts from the output index and switches to the input index when isInput,
                    // so one stepping path serves both lists.
                    int index = side.getAktualOutputIndex();
                    if (isInput()) {
                        index = side.getAktualInputIndex();
                    }

                    switch (getWay()) {
                        case 0 -> index++;
                        case 1 -> index--;
                    }
                    // With three input indexes, stepping forward from 2 gives 3, which reaches the
                    // size and wraps to -1. Stepping back from -1 gives -2, which wraps to 2. The
                    // valid range is therefore -1 up to size minus one.
                    if (index >= (isInput() ? main.getSideConfig().getAllInputIndexes().size() : main.getSideConfig().getAllOutputIndexes().size())) {
                        index = -1;
                    } else if (index < -1) {
                        index = (isInput() ? main.getSideConfig().getAllInputIndexes().size() : main.getSideConfig().getAllOutputIndexes().size()) - 1;
                    }

                    if (isInput()) {
                        side.setAktualInputIndex(index);
                    } else {
                        side.setAktualOutputIndex(index);
                    }
                }
            }
        });

        // Marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
        return success.get();
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getDirection() {
        return direction;
    }

    public boolean isInput() {
        return isInput;
    }

    public int getWay() {
        return way;
    }
}
