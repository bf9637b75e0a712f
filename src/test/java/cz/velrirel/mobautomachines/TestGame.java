package cz.velrirel.mobautomachines;

import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;

/**
 * The mod loaded once through the stand-in loader, as the game loads it, and a fresh level with a
 * player (server and client side alike) for each test.
 */
public class TestGame {
    /**
     * Static: loads once, when the class is first used, for all tests; each instance builds its
     * own server, level and player.
     */
    public static final StandInLoader LOADER = StandInLoader.load(Dist.CLIENT);
    public static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Initializers run top to bottom, so each of these three is built from the one above it.
     */
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(server);
    public final ServerPlayer player = new ServerPlayer(level);

    public TestGame() {
        level.m_7967_(player);
        Minecraft.m_91087_().f_91073_ = new ClientLevel(server.m_129894_());
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91080_ = null;
    }

    /** The player places the block item at pos, as a player using it on that spot. */
    public <T extends MainBlockEntity> T place(Item item, BlockPos pos) {
        use(new ItemStack(item), pos);
        // The unchecked cast erases to MainBlockEntity, so another type fails here and a wrong
        // subtype only where the caller assigns it.
        return (T) level.m_7702_(pos);
    }

    /** The player uses the stack on the block at pos. */
    public InteractionResult use(ItemStack stack, BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Direction.UP, pos, false));
    }

    public <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public void tick(int ticks) {
        // Zero or negative ticks do nothing.
        for (int i = 0; i < ticks; i++)
            level.tick();
    }
}
