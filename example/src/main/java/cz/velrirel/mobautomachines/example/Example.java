/*
 * Runs the machines without a game client. After loading the mod it builds a server level with one
 * player and places two machines ten blocks apart through that player's item use. It spawns mobs
 * inside each machine's working box, then alternates between setting slots and ticking the whole
 * level, printing tank amounts, slots and a zombie count after each step. All state lives in the
 * level and the two block entities; the helpers only place, spawn, tick and format.
 */
package cz.velrirel.mobautomachines.example;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;

/**
 * Does the host's part: loads the mod as the game would, builds a small level with a biofuel
 * generator among cows and a mob killer among zombies, fuels the killer with the generator's
 * biofuel and prints what happened.
 */
public class Example {

    public static void main(String[] args) {
        // Loading has to come first, because the Registration handles read below only resolve once
        // the mod's entries are registered.
        StandInLoader.load(Dist.CLIENT);
        ServerLevel level = new ServerLevel(new MinecraftServer());
        ServerPlayer player = new ServerPlayer(level);
        // The player is added with the same call spawn() uses for mobs, and place() acts through
        // this player's hand.
        level.m_7967_(player);

        MainBlockEntity generator = place(player, Registration.BIOFUEL_GENERATOR_BLOCKITEM.get(), new BlockPos(0, 64, 0));
        MainBlockEntity killer = place(player, Registration.MOB_KILLER_STONE_BLOCKITEM.get(), new BlockPos(10, 64, 0));
        // Mobs stand in the machine's own block column at its height, which lies inside getAabb
        // for any range: x 0.5 falls between 0 - half and 1 + half, and y 64 between 64 and 66.
        for (int i = 0; i < 8; i++)
            spawn(level, new Cow(level), 0.5, 64, 0.5);
        for (int i = 0; i < 3; i++)
            spawn(level, new Zombie(level), 10.5, 64, 0.5);

        // Slot 1 receives the same item that fillDrainTank puts into slot 1 after emptying a
        // biofuel bucket.
        generator.m_6836_(1, new ItemStack(Items.f_42446_));
        tick(level, 201);
        System.out.println("Generator after 201 ticks: " + generator.getBiofuelTank().getFluidAmount() + " mB left, slot 0: " + describe(generator.m_8020_(0)));

        // m_7407_ takes one item out of generator slot 0 and marks the generator changed; killer
        // slot 0 is where fillDrainTank looks for a biofuel bucket. Because serverTick runs
        // fillDrainTank before anything else, one tick empties it into the tank when there is 1000
        // mB of room and slot 1 can take the returned item.
        killer.m_6836_(0, generator.m_7407_(0, 1));
        tick(level, 1);
        System.out.println("Mob killer fuelled: " + killer.getBiofuelTank().getFluidAmount() + " mB, slot 1: " + describe(killer.m_8020_(1)));
        tick(level, 200);
        // Zombies are counted inside the same box that getAabb gives the killer, so the count
        // shows what is left within its reach.
        System.out.println("Mob killer after 200 ticks: " + killer.getBiofuelTank().getFluidAmount() + " mB, zombies left: "
                + level.m_45976_(Zombie.class, killer.getAabb()).size());
        // Slots 3 and up are where addItemToInventory stores items; on this 15-slot machine that
        // is slots 3 to 14.
        for (int i = 3; i < killer.m_6643_(); i++)
            if (!killer.m_8020_(i).m_41619_())
                System.out.println("  slot " + i + ": " + describe(killer.m_8020_(i)));
    }

    private static MainBlockEntity place(ServerPlayer player, Item item, BlockPos pos) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        // The hit targets pos from above; the placed block's entity is then read back from that
        // same position.
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Direction.UP, pos, false));
        return (MainBlockEntity) player.m_9236_().m_7702_(pos);
    }

    private static void spawn(ServerLevel level, Entity entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
    }

    private static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++)
            level.tick();
    }

    private static String describe(ItemStack stack) {
        // Empty stacks print as "empty"; others print as count, display name and, when present,
        // their tag.
        return stack.m_41619_() ? "empty" : stack.m_41613_() + " x " + stack.m_41786_().getString()
                + (stack.m_41783_() != null ? " " + stack.m_41783_() : "");
    }
}
