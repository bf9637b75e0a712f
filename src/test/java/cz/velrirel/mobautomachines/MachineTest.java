/*
 * Tests the machine blocks in a TestGame world: placing and turning them, fuelling them from
 * biofuel buckets, their 200-tick work cycle, redstone modes, side groups for hoppers and pipes,
 * dropping items on break, and save and load. Mode and side changes go through the same
 * server-bound packets the menu screen sends, via helpers that open the menu first. Positions and
 * expected boxes all hang off TestGame.POS, so the tests rely on each machine at that spot having
 * the box that assertBox expects.
 */
package cz.velrirel.mobautomachines;

import static org.junit.jupiter.api.Assertions.*;

import cz.velrirel.mobautomachines.block.MainEntityBlock;
import cz.velrirel.mobautomachines.block.MachineBlock;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MobKillerBlockEntity;
import cz.velrirel.mobautomachines.network.PacketHandler;
import cz.velrirel.mobautomachines.network.server.ServerBoundChangeConfigSlot;
import cz.velrirel.mobautomachines.network.server.ServerBoundChangePoweredMode;
import cz.velrirel.mobautomachines.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

public class MachineTest {

    /**
     * assertBox expects a default box from x -1 to 2 and y 64 to 66, which puts POS at x 0, z 0
     * with its box starting at y 64.
     */
    static final BlockPos POS = TestGame.POS;
    /**
     * EXECUTE makes fill and drain really change the tanks rather than only simulate.
     */
    static final IFluidHandler.FluidAction EXECUTE = IFluidHandler.FluidAction.EXECUTE;
    /**
     * JUnit builds a new instance for each test method by default, so every test starts in a fresh
     * world.
     */
    final TestGame game = new TestGame();
    final BlockState air = Blocks.AIR.m_49966_();
    /**
     * The overridden method returns 15 for every direction, so placing this state beside a machine
     * gives it a full-strength signal and placing air takes it away.
     */
    final BlockState signal = new Block(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76404_)) {
        @Override
        public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
            return 15;
        }
    }.m_49966_();

    MobKillerBlockEntity killer(BlockPos pos) {
        return game.place(Registration.MOB_KILLER_STONE_BLOCKITEM.get(), pos);
    }

    Zombie zombie(BlockPos pos) {
        return game.spawn(new Zombie(game.level), pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
    }

    /** The screen sends its packets while the player has the machine's menu open. */
    void open(BlockPos pos) {
        game.use(ItemStack.f_41583_, pos);
    }

    /**
     * way 0 steps the chosen group index forward, wrapping from the last group to -1 (no group)
     * and then 0. way 1 steps backward, so 0 goes to -1 and then to the last group. way 2 clears
     * the output index, as the config test shows for both UP and DOWN.
     */
    void config(Direction local, boolean input, int way) {
        open(POS);
        PacketHandler.INSTANCE.sendToServer(new ServerBoundChangeConfigSlot(POS, local.m_122411_(), input, way));
    }

    void mode(BlockPos pos, int mode) {
        open(pos);
        PacketHandler.INSTANCE.sendToServer(new ServerBoundChangePoweredMode(pos, mode));
    }

    /**
     * Amounts are in millibuckets; one bucket gives 1000.
     */
    static FluidStack biofuel(int amount) {
        return new FluidStack(Registration.BIOFUEL.getStill().get(), amount);
    }

    @Test
    void placingSetsFacingFromLookAndRotateMirrorTurnIt() {
        // A yaw of 90 places the machine facing WEST.
        game.player.m_146922_(90f);
        MainBlockEntity be = killer(POS);
        BlockState state = game.level.m_8055_(POS);
        assertInstanceOf(MobKillerBlockEntity.class, be);
        assertEquals(POS, be.m_58899_());
        assertSame(state, be.m_58900_());
        assertEquals(Direction.WEST, state.m_61143_(MainEntityBlock.FACING));
        // Turning WEST a quarter clockwise gives NORTH; FRONT_BACK swaps east and west, while
        // LEFT_RIGHT leaves a WEST facing alone.
        assertEquals(Direction.NORTH, state.m_60717_(Rotation.CLOCKWISE_90).m_61143_(MainEntityBlock.FACING));
        assertEquals(Direction.EAST, state.m_60734_().m_6943_(state, Mirror.FRONT_BACK).m_61143_(MainEntityBlock.FACING));
        assertEquals(Direction.WEST, state.m_60734_().m_6943_(state, Mirror.LEFT_RIGHT).m_61143_(MainEntityBlock.FACING));

        BlockPos other = POS.m_5484_(Direction.EAST, 3);
        game.use(new ItemStack(Registration.MACHINE_BLOCK_BLOCKITEM.get()), other);
        BlockState plain = game.level.m_8055_(other);
        // With the same yaw the plain machine block faces EAST, the opposite of the entity
        // machine, and has no block entity.
        assertEquals(Direction.EAST, plain.m_61143_(MachineBlock.FACING));
        assertNull(game.level.m_7702_(other));
        assertEquals(Direction.WEST, plain.m_60717_(Rotation.CLOCKWISE_180).m_61143_(MachineBlock.FACING));
        assertEquals(Direction.WEST, plain.m_60734_().m_6943_(plain, Mirror.FRONT_BACK).m_61143_(MachineBlock.FACING));
    }

    @Test
    void biofuelBucketFuelsWorkAndNoFuelNoWork() {
        // The dry killer sits 20 blocks east, far outside the 3-wide box of the fuelled one.
        MainBlockEntity fuelled = killer(POS);
        BlockPos far = POS.m_5484_(Direction.EAST, 20);
        MainBlockEntity dry = killer(far);
        Zombie target = zombie(POS), spared = zombie(far);
        fuelled.m_6836_(0, new ItemStack(Registration.BIOFUEL.getBucket().get()));
        // On the first tick the full bucket in slot 0 is emptied into the tank and the empty
        // bucket goes to slot 1.
        game.tick(1);
        assertEquals(1000, fuelled.getBiofuelTank().getFluidAmount());
        assertTrue(fuelled.m_8020_(0).m_41619_());
        assertTrue(fuelled.m_8020_(1).m_150930_(Items.f_42446_));
        assertEquals(1, fuelled.m_8020_(1).m_41613_());
        // The counter reaches 199 after 199 ticks; on the 200th it wraps to 0 and the work runs,
        // costing 25 for the one kill (1000 to 975).
        game.tick(198);
        assertEquals(199, fuelled.tickCounter);
        assertFalse(target.m_146910_());
        game.tick(1);
        assertEquals(0, fuelled.tickCounter);
        assertTrue(target.m_146910_());
        assertEquals(975, fuelled.getBiofuelTank().getFluidAmount());
        assertFalse(spared.m_146910_());
        assertEquals(0, dry.getBiofuelTank().getFluidAmount());
    }

    @Test
    void fuelRunsOutPerMobAndBucketWaitsForRoom() {
        MainBlockEntity be = killer(POS);
        Zombie a = zombie(POS), b = zombie(POS);
        be.getBiofuelTank().fill(biofuel(30), EXECUTE);
        be.m_6836_(0, new ItemStack(Registration.BIOFUEL.getBucket().get()));
        // Slot 1 holds 16 empty buckets, a full stack, so the emptied bucket has nowhere to go.
        be.m_6836_(1, new ItemStack(Items.f_42446_, 16));
        game.tick(200);
        // 30 pays for one kill of 25; the full bucket stack in slot 1 blocks the refill
        assertEquals(1, (a.m_146910_() ? 1 : 0) + (b.m_146910_() ? 1 : 0));
        assertEquals(5, be.getBiofuelTank().getFluidAmount());
        assertEquals(1, be.m_8020_(0).m_41613_());

        be.m_6836_(1, ItemStack.f_41583_);
        // 5 + 9000 = 9005; with a capacity of 10000 only 995 more fit, so the 1000 in the bucket
        // waits.
        be.getBiofuelTank().fill(biofuel(9000), EXECUTE);
        game.tick(1);
        assertEquals(9005, be.getBiofuelTank().getFluidAmount());
        assertEquals(1, be.m_8020_(0).m_41613_());
        // Draining 5 leaves 9000, so the whole bucket fits on the next tick and the tank reaches
        // exactly 10000.
        be.getBiofuelTank().drain(5, EXECUTE);
        game.tick(1);
        assertEquals(10000, be.getBiofuelTank().getFluidAmount());
        assertTrue(be.m_8020_(0).m_41619_());
    }

    @Test
    void redstoneFromNonFrontSidesAndPoweredModes() {
        MainBlockEntity killer = killer(POS);
        BlockPos freezerPos = POS.m_5484_(Direction.EAST, 2);
        MainBlockEntity freezer = game.place(Registration.MOB_FREEZER_BLOCKITEM.get(), freezerPos);
        freezer.getBiofuelTank().fill(biofuel(1000), EXECUTE);
        Zombie frozen = zombie(freezerPos);
        // A default placement faces SOUTH, as the side-group test notes, so this signal comes in
        // at the front and does not power the killer.
        game.level.m_7731_(POS.m_121945_(Direction.SOUTH), signal, 3);
        assertFalse(killer.isPowered());
        game.level.m_7731_(POS.m_121945_(Direction.SOUTH), air, 3);

        // This block touches the killer's east side and the freezer's west side, so it powers
        // both.
        BlockPos between = POS.m_121945_(Direction.EAST);
        for (int mode = 0; mode < 3; mode++) {
            mode(POS, mode);
            mode(freezerPos, mode);
            assertEquals(mode, killer.getPoweredMode());
            for (boolean on : new boolean[]{false, true}) {
                game.level.m_7731_(between, on ? signal : air, 3);
                assertEquals(on, killer.isPowered());
                assertEquals(on, freezer.isPowered());
                // Mode 0 always runs, mode 1 runs only unpowered and mode 2 only powered; for mode
                // 1 unpowered (mode == 2) is false, equal to on, so it runs.
                boolean runs = mode == 0 || (mode == 2) == on;
                // The counter goes up by one only on ticks the machine runs.
                int before = killer.tickCounter;
                game.tick(1);
                String at = "mode " + mode + " powered " + on;
                assertEquals(runs ? before + 1 : before, killer.tickCounter, at);
                // the freezer's timer of 0 works on every tick it runs
                assertEquals(runs, frozen.getPersistentData().m_128451_("mobautomachines_freezetime") == game.level.m_46467_(), at);
            }
        }
    }

    @Test
    void rangeUpgradeGrowsWorkingBox() {
        MainBlockEntity be = killer(POS);
        assertBox(be.getAabb(), 3);
        // An empty upgrade keeps the default size of 3.
        be.m_6836_(2, new ItemStack(Registration.EMPTY_RANGE_UPGRADE.get()));
        assertBox(be.getAabb(), 3);
        List<Item> tiers = List.of(Registration.COPPER_RANGE_UPGRADE.get(), Registration.IRON_RANGE_UPGRADE.get(), Registration.GOLD_RANGE_UPGRADE.get(),
                Registration.EMERALD_RANGE_UPGRADE.get(), Registration.DIAMOND_RANGE_UPGRADE.get(), Registration.NETHERITE_RANGE_UPGRADE.get());
        for (int i = 0; i < tiers.size(); i++) {
            be.m_6836_(2, new ItemStack(tiers.get(i)));
            // The tiers give 5, 7, 9, 11, 13 and 15 in order; the height stays 2 blocks.
            assertBox(be.getAabb(), 5 + 2 * i);
        }
        List<Component> tooltip = new ArrayList<>();
        tiers.get(0).m_7373_(new ItemStack(tiers.get(0)), game.level, tooltip, TooltipFlag.Default.NORMAL);
        assertEquals("Range: 5 blocks", tooltip.get(0).getString());
    }

    /**
     * For an odd size, half is the integer half, so size 5 gives x and z from -2 to 3, five blocks
     * around block 0, and y always from 64 to 66.
     */
    static void assertBox(AABB box, int size) {
        int half = size / 2;
        assertEquals(List.of(-half, 64, -half, half + 1, 66, half + 1), List.of((int) box.f_82288_, (int) box.f_82289_, (int) box.f_82290_,
                (int) box.f_82291_, (int) box.f_82292_, (int) box.f_82293_), "size " + size);
    }

    @Test
    void sideGroupsGateHoppersAndPipes() {
        // Sides of a new milker start with no group, so no fluid goes in and its item handler has
        // no slots.
        MainBlockEntity be = game.place(Registration.ANIMAL_MILKER_BLOCKITEM.get(), POS);
        // facing SOUTH: world WEST is the block's local EAST
        IFluidHandler west = be.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.WEST).orElse(null);
        IFluidHandler east = be.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.EAST).orElse(null);
        IItemHandler westItems = be.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.WEST).orElse(null);
        assertEquals(0, west.fill(biofuel(1000), EXECUTE));
        assertEquals(0, westItems.getSlots());

        // Setting input group 0 on local EAST, which is world WEST, opens that side only; world
        // EAST stays closed.
        config(Direction.EAST, true, 0);
        assertEquals(0, east.fill(biofuel(1000), EXECUTE));
        assertEquals(1000, west.fill(biofuel(1000), EXECUTE));
        assertEquals(1, westItems.getSlots());
        // The one slot behind this side is machine slot 0, where the bucket lands, and an
        // input-only side gives no fluid back.
        assertTrue(westItems.insertItem(0, new ItemStack(Registration.BIOFUEL.getBucket().get()), false).m_41619_());
        assertTrue(be.m_8020_(0).m_150930_(Registration.BIOFUEL.getBucket().get()));
        assertTrue(west.drain(1000, EXECUTE).isEmpty());

        // Three forward steps from -1 land on output group 2.
        for (int i = 0; i < 3; i++)
            config(Direction.EAST, false, 0);
        be.getHoneyTank().fill(new FluidStack(Registration.HONEY.getStill().get(), 500), EXECUTE);
        // Output group 2 drains the honey tank and leaves the biofuel tank alone, and the bucket
        // in input slot 0 cannot be pulled out.
        FluidStack out = west.drain(1000, EXECUTE);
        assertEquals(Registration.HONEY.getStill().get(), out.getFluid());
        assertEquals(500, out.getAmount());
        assertTrue(east.drain(1000, EXECUTE).isEmpty());
        assertEquals(1000, be.getBiofuelTank().getFluidAmount());
        assertTrue(westItems.extractItem(0, 1, false).m_41619_());
    }

    @Test
    void configPacketsWrapAndResetAndFacesFollowGroups() {
        MainBlockEntity be = killer(POS);
        // Five forward steps from the output index -1 show the wrap: 0, 1, 2, then -1, then 0
        // again.
        int[] outputs = new int[5];
        for (int i = 0; i < 5; i++) {
            config(Direction.UP, false, 0);
            outputs[i] = be.getSideConfig().getSides()[Direction.UP.m_122411_()].getAktualOutputIndex();
        }
        assertArrayEquals(new int[]{0, 1, 2, -1, 0}, outputs);
        // Two backward steps from 0 go to -1 and then wrap to the last group, 2.
        config(Direction.UP, false, 1);
        config(Direction.UP, false, 1);
        assertEquals(2, be.getSideConfig().getSides()[Direction.UP.m_122411_()].getAktualOutputIndex());
        // Stepping the input back from -1 wraps to 0, so the killer has only one input group.
        config(Direction.UP, true, 1);
        assertEquals(0, be.getSideConfig().getSides()[Direction.UP.m_122411_()].getAktualInputIndex());
        // Two forward input steps on DOWN go -1, 0, -1.
        config(Direction.DOWN, false, 0);
        config(Direction.DOWN, true, 0);
        config(Direction.DOWN, true, 0);
        assertEquals(-1, be.getSideConfig().getSides()[Direction.DOWN.m_122411_()].getAktualInputIndex());
        // Side index 6 is past the six directions; the slot checks below still match the earlier
        // settings.
        PacketHandler.INSTANCE.sendToServer(new ServerBoundChangeConfigSlot(POS, 6, true, 0));

        // input {0} gives slot 0, output {0,1} the empty bucket slot 1 and the loot slots 3..14
        int[] up = IntStream.concat(IntStream.of(0, 1), IntStream.rangeClosed(3, 14)).toArray();
        assertArrayEquals(up, be.m_7071_(Direction.UP));
        ItemStack stack = new ItemStack(Items.f_42446_);
        assertTrue(be.m_7155_(0, stack, Direction.UP));
        assertFalse(be.m_7155_(1, stack, Direction.UP));
        // A null side gets no insertion even into the input slot.
        assertFalse(be.m_7155_(0, stack, null));
        assertTrue(be.m_7157_(1, stack, Direction.UP));
        assertTrue(be.m_7157_(14, stack, Direction.UP));
        assertFalse(be.m_7157_(0, stack, Direction.UP));
        // Output group 0 on DOWN stands for the empty bucket slot 1 alone.
        assertArrayEquals(new int[]{1}, be.m_7071_(Direction.DOWN));

        // After clearing, DOWN has lost its output group and UP keeps only its input slot 0.
        config(Direction.UP, false, 2);
        assertEquals(-1, be.getSideConfig().getSides()[Direction.DOWN.m_122411_()].getAktualOutputIndex());
        assertArrayEquals(new int[]{0}, be.m_7071_(Direction.UP));

        for (Direction facing : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            // The machine's own facing is local SOUTH, the opposite side NORTH, the quarter turn
            // that maps world WEST to local EAST on a SOUTH-facing block gives EAST, its opposite
            // WEST, and UP stays UP, for every horizontal facing.
            assertEquals(Direction.SOUTH, Utils.getDirectionByFacing(facing, facing));
            assertEquals(Direction.NORTH, Utils.getDirectionByFacing(facing, facing.m_122424_()));
            assertEquals(Direction.EAST, Utils.getDirectionByFacing(facing, facing.m_122427_()));
            assertEquals(Direction.WEST, Utils.getDirectionByFacing(facing, facing.m_122427_().m_122424_()));
            assertEquals(Direction.UP, Utils.getDirectionByFacing(facing, Direction.UP));
        }
    }

    @Test
    void breakingDropsInventoryButStateChangeKeepsIt() {
        MainBlockEntity be = killer(POS);
        be.m_6836_(0, new ItemStack(Registration.BIOFUEL.getBucket().get()));
        be.m_6836_(5, new ItemStack(Items.f_42402_, 7));
        // The box spans two blocks out from POS each way and covers the heights where drops land.
        AABB around = new AABB(-2, 62, -2, 3, 67, 3);
        // Turning the machine only swaps the state, so the same block entity stays with its items
        // and nothing drops.
        BlockState turned = game.level.m_8055_(POS).m_61124_(MainEntityBlock.FACING, Direction.NORTH);
        game.level.m_7731_(POS, turned, 3);
        assertSame(be, game.level.m_7702_(POS));
        assertEquals(7, be.m_8020_(5).m_41613_());
        assertTrue(game.level.m_45976_(ItemEntity.class, around).isEmpty());

        // Replacing with air removes the block entity and drops each stack, slot 0 before slot 5,
        // with the count of 7 kept.
        game.level.m_7731_(POS, air, 3);
        assertNull(game.level.m_7702_(POS));
        List<ItemEntity> drops = game.level.m_45976_(ItemEntity.class, around);
        assertEquals(2, drops.size());
        assertTrue(drops.get(0).m_32055_().m_150930_(Registration.BIOFUEL.getBucket().get()));
        assertTrue(drops.get(1).m_32055_().m_150930_(Items.f_42402_));
        assertEquals(7, drops.get(1).m_32055_().m_41613_());
    }

    @Test
    void saveAndLoadKeepItemsTanksModeAndSides() {
        MainBlockEntity be = game.place(Registration.ANIMAL_MILKER_BLOCKITEM.get(), POS);
        be.m_6836_(4, new ItemStack(Items.f_42787_, 3));
        be.getBiofuelTank().fill(biofuel(700), EXECUTE);
        be.getHoneyTank().fill(new FluidStack(Registration.HONEY.getStill().get(), 333), EXECUTE);
        mode(POS, 2);
        // Stepping the input back from -1 on NORTH wraps to input group 2, so the milker has three
        // input groups.
        config(Direction.NORTH, true, 1);
        config(Direction.WEST, false, 0);

        MainBlockEntity copy = game.place(Registration.ANIMAL_MILKER_BLOCKITEM.get(), POS.m_5484_(Direction.EAST, 5));
        // The copy at a different spot loads the saved tag of the first machine, which checks that
        // items, both tanks, the mode and the side indices all survive.
        copy.m_142466_(be.m_187482_());
        assertTrue(copy.m_8020_(4).m_150930_(Items.f_42787_));
        assertEquals(3, copy.m_8020_(4).m_41613_());
        assertEquals(700, copy.getBiofuelTank().getFluidAmount());
        assertEquals(333, copy.getHoneyTank().getFluidAmount());
        assertEquals(Registration.HONEY.getStill().get(), copy.getHoneyTank().getFluid().getFluid());
        assertEquals(2, copy.getPoweredMode());
        int[] sides = Arrays.stream(copy.getSideConfig().getSides()).flatMapToInt(s -> IntStream.of(s.getAktualInputIndex(), s.getAktualOutputIndex())).toArray();
        // Pairs of input and output index run DOWN, UP, NORTH, SOUTH, WEST, EAST: NORTH holds
        // input 2 and WEST output 0.
        assertArrayEquals(new int[]{-1, -1, -1, -1, 2, -1, -1, -1, -1, 0, -1, -1}, sides);
    }
}
