/*
 * Runs each kind of machine through its 200-tick work cycle among mobs, hives and water and checks
 * what it produced, used up and spent. Helpers place a machine with optional starting biofuel,
 * spawn entities at height 64 and read the output slots 3 to 14. Nearly every action shown costs
 * 25 biofuel, so most tests check the tank against 1000 minus 25 per mob, hive or water block
 * handled; the mob detector is charged once for two zombies. A machine with full output slots or a
 * tank with no room for a result skips that action and is not charged.
 */
package cz.velrirel.mobautomachines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import cz.velrirel.mobautomachines.block.MobDetectorBlock;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MobDetectorBlockEntity;
import cz.velrirel.mobautomachines.util.ExcrementEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

public class MachineWorkTest {

    private static final BlockPos POS = TestGame.POS;

    private final TestGame game = new TestGame();
    private final ServerLevel level = game.level;

    /**
     * Fuel of zero or less skips the fill and leaves the tank empty.
     */
    private <T extends MainBlockEntity> T machine(RegistryObject<Item> item, BlockPos pos, int fuel) {
        T be = game.place(item.get(), pos);
        if (fuel > 0)
            be.getBiofuelTank().fill(new FluidStack(Registration.BIOFUEL.getStill().get(), fuel), IFluidHandler.FluidAction.EXECUTE);
        return be;
    }

    /**
     * Height 64 is POS's height, so x and z within a block of 0.5 put the entity in the default
     * 3-wide box.
     */
    private <T extends Entity> T at(T entity, double x, double z) {
        return game.spawn(entity, x, 64, z);
    }

    private <T extends Animal> T baby(T animal) {
        animal.m_6863_(true);
        return animal;
    }

    private static int fuel(MainBlockEntity be) {
        return be.getBiofuelTank().getFluidAmount();
    }

    /**
     * Every Animal here can be cast to ExcrementEntity to read its countdown.
     */
    private static int exc(Animal animal) {
        return ((ExcrementEntity) animal).getExcTime();
    }

    /**
     * A beehive holds honey levels 0 to 5; 5 is the full hive the shearer and milker empty.
     */
    private void hive(BlockPos pos, int honey) {
        level.m_7731_(pos, Blocks.BEEHIVE.m_49966_().m_61124_(BeehiveBlock.f_49564_, honey), 3);
    }

    private int honey(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(BeehiveBlock.f_49564_);
    }

    /**
     * Slots 3 to 14 are the twelve output slots; empty ones are left out.
     */
    private static List<ItemStack> output(MainBlockEntity be) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 3; i < 15; i++)
            if (!be.m_8020_(i).m_41619_())
                stacks.add(be.m_8020_(i));
        return stacks;
    }

    /**
     * Filling all twelve slots leaves no room for any result.
     */
    private static void fillOutput(MainBlockEntity be) {
        for (int i = 3; i < 15; i++)
            be.m_6836_(i, new ItemStack(Items.f_42523_));
    }

    @Test
    void biofuelGeneratorCollectsFromReadyAnimalsAndFillsBucket() {
        MainBlockEntity gen = machine(Registration.BIOFUEL_GENERATOR_BLOCKITEM, POS, 0);
        // The ready cow sits on POS and 100 chickens on the next block east, all inside the box;
        // the waiting cow starts with 300 ticks on its countdown.
        List<Animal> ready = new ArrayList<>(List.of(at(new Cow(level), 0.5, 0.5)));
        for (int i = 0; i < 100; i++)
            ready.add(at(new Chicken(level), 1.5, 0.5));
        Cow waiting = at(new Cow(level), -0.5, 0.5);
        ((ExcrementEntity) waiting).setExcTime(300);
        Cow far = at(new Cow(level), 8.5, 0.5);
        game.tick(200);
        // cow 0.9*1.4*100 = 126, chicken 0.4*0.7*100 = 28
        assertEquals(126 + 100 * 28, fuel(gen));
        // 8400..14399, then one countdown step
        assertTrue(ready.stream().allMatch(a -> exc(a) >= 8399 && exc(a) <= 14398));
        // The waiting cow's countdown just ran down 200 ticks (300 to 100), and the cow 8 blocks
        // away was never touched.
        assertEquals(100, exc(waiting));
        assertEquals(0, exc(far));

        // 2926 - 1927 leaves 999, one short of a bucket, so the empty bucket stays put on the next
        // tick.
        gen.getBiofuelTank().drain(1927, IFluidHandler.FluidAction.EXECUTE);
        gen.m_6836_(1, new ItemStack(Items.f_42446_));
        game.tick(1);
        assertTrue(gen.m_8020_(1).m_150930_(Items.f_42446_) && gen.m_8020_(0).m_41619_());
        // At exactly 1000 the bucket is filled into slot 0 and the tank drops to 0.
        gen.getBiofuelTank().fill(new FluidStack(Registration.BIOFUEL.getStill().get(), 1), IFluidHandler.FluidAction.EXECUTE);
        game.tick(1);
        assertTrue(gen.m_8020_(0).m_150930_(Registration.BIOFUEL.getBucket().get()));
        assertTrue(gen.m_8020_(1).m_41619_());
        assertEquals(0, fuel(gen));
    }

    @Test
    void generatorKeepsTimerWhenTankTooFullAndCountdownPersists() {
        // 9900 leaves room for 100: the chicken's 28 fits but the cow's 126 does not, so the cow
        // is skipped and its countdown stays 0.
        MainBlockEntity gen = machine(Registration.BIOFUEL_GENERATOR_BLOCKITEM, POS, 9900);
        Cow cow = at(new Cow(level), 0.5, 0.5);
        Chicken chicken = at(new Chicken(level), 0.5, 0.5);
        game.tick(200);
        assertEquals(9928, fuel(gen));
        assertEquals(0, exc(cow));
        assertTrue(exc(chicken) > 0);

        ((ExcrementEntity) cow).setExcTime(10);
        game.tick(3);
        assertEquals(7, exc(cow));
        // The countdown is saved under "excrementTime", and a new cow loaded from the tag gets
        // back the same 7.
        CompoundTag tag = cow.m_20240_(new CompoundTag());
        assertEquals(7, tag.m_128451_("excrementTime"));
        Cow loaded = new Cow(level);
        loaded.m_20258_(tag);
        assertEquals(7, exc(loaded));
    }

    @Test
    void dividersMoveTheirAgeAndNonAgeableMobs() {
        // The baby divider runs at x 0 and the adult one at x 10 so their boxes do not overlap.
        for (boolean babies : new boolean[]{true, false}) {
            int x = babies ? 0 : 10;
            MainBlockEntity divider = machine(babies ? Registration.BABY_DIVIDER_BLOCKITEM : Registration.ADULT_DIVIDER_BLOCKITEM, new BlockPos(x, 64, 0), 1000);
            Cow calf = at(baby(new Cow(level)), x + 0.5, 0.5);
            Cow adult = at(new Cow(level), x + 0.5, 0.5);
            Zombie zombie = at(new Zombie(level), x + 0.5, 0.5);
            game.tick(200);
            // output is 2 blocks toward FACING (south)
            assertEquals(2.5, zombie.m_20189_());
            assertEquals(x + 0.5, zombie.m_20185_());
            // Each divider moves its own age and the ageless zombie, two moves for 50 fuel.
            assertEquals(babies ? 2.5 : 0.5, calf.m_20189_());
            assertEquals(babies ? 0.5 : 2.5, adult.m_20189_());
            assertEquals(950, fuel(divider));
        }
    }

    @Test
    void shearerShearsSheepAndEmptiesFullHives() {
        MainBlockEntity shearer = machine(Registration.ANIMAL_SHEARER_BLOCKITEM, POS, 1000);
        // The partial hive sits one block higher, still inside the box that reaches y 66, so only
        // its level of 4 keeps it from being emptied.
        BlockPos full = new BlockPos(1, 64, 1), partial = new BlockPos(-1, 65, -1);
        hive(full, 5);
        hive(partial, 4);
        Sheep sheep = at(new Sheep(level), 0.5, 0.5);
        game.tick(200);
        assertEquals(0, honey(full));
        assertEquals(4, honey(partial));
        // The full hive yields 3 items in slot 3 and the sheep 1 to 3 in slot 4; sheep plus hive
        // cost 50.
        assertTrue(shearer.m_8020_(3).m_150930_(Items.f_42784_));
        assertEquals(3, shearer.m_8020_(3).m_41613_());
        ItemStack wool = shearer.m_8020_(4);
        assertTrue(wool.m_150930_(Items.f_41870_) && wool.m_41613_() >= 1 && wool.m_41613_() <= 3);
        assertFalse(sheep.isShearable(ItemStack.f_41583_, level, POS));
        assertEquals(950, fuel(shearer));
    }

    @Test
    void fullInventoryStopsShearerKillerAndFisher() {
        MainBlockEntity shearer = machine(Registration.ANIMAL_SHEARER_BLOCKITEM, POS, 1000);
        MainBlockEntity killer = machine(Registration.MOB_KILLER_STONE_BLOCKITEM, new BlockPos(20, 64, 0), 1000);
        MainBlockEntity fisher = machine(Registration.AUTO_FISHER_BLOCKITEM, new BlockPos(40, 64, 0), 1000);
        hive(new BlockPos(1, 64, 1), 5);
        Sheep sheep = at(new Sheep(level), 0.5, 0.5);
        Zombie zombie = at(new Zombie(level), 20.5, 0.5);
        // The water block sits inside the fisher's box, so only the full output stops it.
        level.m_7731_(new BlockPos(41, 64, 1), Blocks.WATER.m_49966_(), 3);
        for (MainBlockEntity be : List.of(shearer, killer, fisher))
            fillOutput(be);
        game.tick(200);
        assertEquals(5, honey(new BlockPos(1, 64, 1)));
        assertTrue(sheep.isShearable(ItemStack.f_41583_, level, POS));
        // With no room for loot the killer does not kill the zombie and no machine is charged.
        assertTrue(zombie.m_6084_());
        for (MainBlockEntity be : List.of(shearer, killer, fisher)) {
            assertEquals(1000, fuel(be));
            assertEquals(12, output(be).stream().filter(s -> s.m_150930_(Items.f_42523_)).count());
        }
    }

    @Test
    void feederPairsAdultsOfOneKindWithFoodForBoth() {
        MainBlockEntity feeder = machine(Registration.ANIMAL_FEEDER_BLOCKITEM, POS, 1000);
        Cow a = at(new Cow(level), 0.5, 0.5), b = at(new Cow(level), 0.5, 0.5), odd = at(new Cow(level), 0.5, 0.5);
        Cow calf = at(baby(new Cow(level)), 0.5, 0.5);
        Goat goat = at(new Goat(level), 0.5, 0.5);
        Chicken h1 = at(new Chicken(level), 0.5, 0.5), h2 = at(new Chicken(level), 0.5, 0.5);
        // Slot 3 holds 5 of the cows' food and slots 4 and 5 one each of the chickens' food.
        feeder.m_6836_(3, new ItemStack(Items.f_42405_, 5));
        feeder.m_6836_(4, new ItemStack(Items.f_42404_));
        feeder.m_6836_(5, new ItemStack(Items.f_42404_));
        game.tick(200);
        assertTrue(a.m_27593_() && b.m_27593_() && h1.m_27593_() && h2.m_27593_());
        // The third cow has no partner, the calf is not adult and the goat is alone of its kind,
        // so none of them is fed.
        assertFalse(odd.m_27593_() || calf.m_27593_() || goat.m_27593_());
        // Two cows take 2 of the 5, leaving 3, and the two pairs cost 50.
        assertEquals(3, feeder.m_8020_(3).m_41613_());
        assertTrue(feeder.m_8020_(4).m_41619_() && feeder.m_8020_(5).m_41619_());
        assertEquals(950, fuel(feeder));
    }

    @Test
    void feederDoesNothingWhenOvercrowded() {
        MainBlockEntity feeder = machine(Registration.ANIMAL_FEEDER_BLOCKITEM, POS, 1000);
        feeder.m_6836_(3, new ItemStack(Items.f_42405_, 64));
        List<Cow> cows = new ArrayList<>();
        // the 3x2 box allows 3*2*10 = 60 animals
        for (int i = 0; i < 61; i++)
            cows.add(at(new Cow(level), 0.5, 0.5));
        game.tick(200);
        assertTrue(cows.stream().noneMatch(Animal::m_27593_));
        assertEquals(64, feeder.m_8020_(3).m_41613_());
        assertEquals(1000, fuel(feeder));

        // At 60 cows all are fed as 30 pairs: 60 food from 64 leaves 4, and 30 × 25 = 750 leaves
        // 250.
        cows.remove(60).m_142687_(Entity.RemovalReason.DISCARDED);
        game.tick(200);
        assertTrue(cows.stream().allMatch(Animal::m_27593_));
        assertEquals(4, feeder.m_8020_(3).m_41613_());
        assertEquals(250, fuel(feeder));
    }

    @Test
    void mobKillerKillsWithLootingAndStoresLootAndExperience() {
        MainBlockEntity killer = machine(Registration.MOB_KILLER_DIAMOND_BLOCKITEM, POS, 1000);
        Zombie zombie = at(new Zombie(level), 0.5, 0.5);
        zombie.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42388_));
        // A drop chance above 1 makes the held item always drop when the zombie is killed.
        zombie.m_21409_(EquipmentSlot.MAINHAND, 2f);
        Zombie far = at(new Zombie(level), 8.5, 0.5);
        game.tick(200);
        assertTrue(zombie.m_146910_());
        assertEquals(0f, zombie.m_21223_());
        assertTrue(far.m_6084_());
        assertEquals(975, fuel(killer));
        List<ItemStack> loot = output(killer);
        assertTrue(loot.stream().anyMatch(s -> s.m_150930_(Items.f_42388_)));
        ItemStack orb = loot.stream().filter(s -> s.m_150930_(Registration.EXPERIENCE_ORB.get())).findFirst().orElseThrow();
        // The experience is stored as an item whose tag holds 5 under "exp".
        assertEquals(5, orb.m_41783_().m_128451_("exp"));
        // The fake player the killer uses carries level 3 of the enchantment the helper reads,
        // which the looting in the test name points to.
        assertEquals(3, EnchantmentHelper.m_44930_(FakePlayerFactory.getMinecraft(level)));
    }

    @Test
    void babyGrowerAgesBabiesWithTheirFood() {
        MainBlockEntity grower = machine(Registration.BABY_GROWER_BLOCKITEM, POS, 1000);
        Cow calf = at(baby(new Cow(level)), 0.5, 0.5);
        Chicken chick = at(baby(new Chicken(level)), 0.5, 0.5);
        Cow adult = at(new Cow(level), 0.5, 0.5);
        grower.m_6836_(3, new ItemStack(Items.f_42405_, 2));
        game.tick(200);
        // 200 ticks of growing, plus 180 from the grower
        assertEquals(-24000 + 200 + 180, calf.m_146764_());
        // The chick only grows naturally because slot 3 holds none of its food; the calf took one
        // of the 2 items and the one action cost 25.
        assertEquals(-24000 + 200, chick.m_146764_());
        assertEquals(0, adult.m_146764_());
        assertEquals(1, grower.m_8020_(3).m_41613_());
        assertEquals(975, fuel(grower));
    }

    @Test
    void mobDetectorSignalsMobCountTowardFacingUntilNextTick() {
        MobDetectorBlockEntity detector = machine(Registration.MOB_DETECTOR_BLOCKITEM, POS, 1000);
        BlockPos front = POS.m_121945_(Direction.NORTH);
        // The yaw is set after the detector is placed, so only the grower to its north is turned
        // by it.
        game.player.m_146922_(90f);
        MainBlockEntity neighbour = machine(Registration.BABY_GROWER_BLOCKITEM, front, 0);
        at(new Zombie(level), 0.5, 0.5);
        at(new Zombie(level), 1.5, 0.5);
        game.tick(200);
        // Two zombies give a strength of 2, but the state is not yet powered right after the work
        // tick.
        assertEquals(2, detector.getSignal());
        assertFalse(level.m_8055_(POS).m_61143_(MobDetectorBlock.POWERED));
        game.tick(2);
        BlockState state = level.m_8055_(POS);
        assertTrue(state.m_61143_(MobDetectorBlock.POWERED));
        assertEquals(Direction.SOUTH, state.m_61143_(MobDetectorBlock.FACING));
        assertTrue(level.m_46616_(POS, Direction.SOUTH));
        // The strength shows only toward SOUTH, the side facing the grower on the north, which the
        // grower sees as powered.
        assertEquals(2, state.m_60746_(level, POS, Direction.SOUTH));
        assertEquals(0, state.m_60746_(level, POS, Direction.NORTH));
        assertEquals(0, state.m_60746_(level, POS, Direction.EAST));
        assertTrue(neighbour.isPowered());
        // Detecting costs 25 once, not per mob.
        assertEquals(975, fuel(detector));
        // Two ticks later the signal is off again and the grower loses power.
        game.tick(2);
        assertFalse(level.m_8055_(POS).m_61143_(MobDetectorBlock.POWERED));
        assertFalse(level.m_46616_(POS, Direction.SOUTH));
        assertFalse(neighbour.isPowered());
    }

    @Test
    void mobDetectorStaysOffWithoutMobsOrFuel() {
        BlockPos empty = new BlockPos(20, 64, 0);
        // The unfuelled detector at POS sees a zombie but never powers; the fuelled one 20 blocks
        // away sees nothing and spends nothing.
        machine(Registration.MOB_DETECTOR_BLOCKITEM, POS, 0);
        MainBlockEntity fuelled = machine(Registration.MOB_DETECTOR_BLOCKITEM, empty, 1000);
        at(new Zombie(level), 0.5, 0.5);
        // 203 ticks covers the two-tick delay before the powered state shows.
        game.tick(203);
        assertFalse(level.m_8055_(POS).m_61143_(MobDetectorBlock.POWERED));
        assertFalse(level.m_8055_(empty).m_61143_(MobDetectorBlock.POWERED));
        assertEquals(1000, fuel(fuelled));
    }

    @Test
    void autoFisherRollsFishingLootPerWaterBlock() {
        MainBlockEntity fisher = machine(Registration.AUTO_FISHER_BLOCKITEM, POS, 1000);
        // the last one lies outside the 3x3 box
        for (BlockPos p : List.of(new BlockPos(1, 64, 1), new BlockPos(-1, 65, -1), new BlockPos(0, 64, 1), new BlockPos(2, 64, 0)))
            level.m_7731_(p, Blocks.WATER.m_49966_(), 3);
        game.tick(200);
        Set<Item> fish = Set.of(Items.byId(new ResourceLocation("minecraft", "cod")), Items.byId(new ResourceLocation("minecraft", "salmon")),
                Items.byId(new ResourceLocation("minecraft", "name_tag")));
        List<ItemStack> caught = output(fisher);
        assertTrue(caught.stream().allMatch(s -> fish.contains(s.m_41720_())));
        // Three water blocks in the box give one catch each, 3 items for 75 fuel.
        assertEquals(3, caught.stream().mapToInt(ItemStack::m_41613_).sum());
        assertEquals(925, fuel(fisher));
    }

    @Test
    void milkerMilksAdultCowsAndGoatsAndFillsContainers() {
        MainBlockEntity milker = machine(Registration.ANIMAL_MILKER_BLOCKITEM, POS, 1000);
        BlockPos hive = new BlockPos(1, 64, 1);
        hive(hive, 5);
        at(new Cow(level), 0.5, 0.5);
        at(new Goat(level), 0.5, 0.5);
        // The baby cow and the sheep are not milked; the adult cow and goat give 2000, the full
        // hive 333 honey, and the three actions cost 75.
        at(baby(new Cow(level)), 0.5, 0.5);
        at(new Sheep(level), 0.5, 0.5);
        milker.m_6836_(3, new ItemStack(Items.f_42590_));
        milker.m_6836_(5, new ItemStack(Items.f_42446_, 2));
        game.tick(200);
        assertEquals(333, milker.getHoneyTank().getFluidAmount());
        assertEquals(2000, milker.getMilkTank().getFluidAmount());
        assertEquals(0, honey(hive));
        assertEquals(925, fuel(milker));
        // On the next tick the container in slot 3 takes all 333 honey into slot 4, and one of the
        // two buckets in slot 5 takes 1000 milk into slot 6.
        game.tick(1);
        assertTrue(milker.m_8020_(4).m_150930_(Items.f_42787_));
        assertTrue(milker.m_8020_(3).m_41619_());
        assertEquals(0, milker.getHoneyTank().getFluidAmount());
        assertTrue(milker.m_8020_(6).m_150930_(Items.f_42455_));
        assertEquals(1, milker.m_8020_(5).m_41613_());
        assertEquals(1000, milker.getMilkTank().getFluidAmount());
    }

    @Test
    void milkerSkipsWhatDoesNotFitAndFillsHoneyBucket() {
        MainBlockEntity milker = machine(Registration.ANIMAL_MILKER_BLOCKITEM, POS, 1000);
        // 9500 + 1000 milk and 9700 + 333 honey both go over 10000, so the cow and the hive are
        // skipped and nothing is charged.
        milker.getMilkTank().fill(new FluidStack(ForgeMod.MILK.get(), 9500), IFluidHandler.FluidAction.EXECUTE);
        milker.getHoneyTank().fill(new FluidStack(Registration.HONEY.getStill().get(), 9700), IFluidHandler.FluidAction.EXECUTE);
        hive(new BlockPos(1, 64, 1), 5);
        at(new Cow(level), 0.5, 0.5);
        game.tick(200);
        assertEquals(9500, milker.getMilkTank().getFluidAmount());
        assertEquals(9700, milker.getHoneyTank().getFluidAmount());
        assertEquals(5, honey(new BlockPos(1, 64, 1)));
        assertEquals(1000, fuel(milker));
        // An empty bucket in slot 3 takes 1000 honey into slot 4, leaving 8700.
        milker.m_6836_(3, new ItemStack(Items.f_42446_));
        game.tick(1);
        assertTrue(milker.m_8020_(4).m_150930_(Registration.HONEY.getBucket().get()));
        assertEquals(8700, milker.getHoneyTank().getFluidAmount());
    }

    @Test
    void mobFreezerFreezesUntilOutOfRangeForMoreThanFiveTicks() {
        MainBlockEntity freezer = machine(Registration.MOB_FREEZER_BLOCKITEM, POS, 1000);
        machine(Registration.MOB_FREEZER_BLOCKITEM, new BlockPos(20, 64, 0), 0);
        Zombie leaving = at(new Zombie(level), 0.5, 0.5), staying = at(new Zombie(level), 0.5, 0.5), spared = at(new Zombie(level), 20.5, 0.5);
        // One tick freezes both zombies in range and charges 25 each; the unfuelled freezer leaves
        // its zombie alone.
        game.tick(1);
        assertTrue(leaving.m_21525_() && staying.m_21525_());
        assertTrue(staying.getPersistentData().m_128471_("mobautomachines_freeze"));
        assertEquals(1, leaving.getPersistentData().m_128451_("mobautomachines_freezetime"));
        // 25 for each frozen mob; the freezer without fuel freezes nothing
        assertEquals(950, fuel(freezer));
        assertFalse(spared.m_21525_());
        // Moving 10 blocks east takes this zombie out of range.
        leaving.m_6034_(10.5, 64, 0.5);
        // It stays frozen for 5 ticks out of range and is freed with its flag cleared on the
        // sixth, while the zombie still in range stays frozen.
        game.tick(5);
        assertTrue(leaving.m_21525_());
        game.tick(1);
        assertFalse(leaving.m_21525_() || leaving.getPersistentData().m_128471_("mobautomachines_freeze"));
        assertTrue(staying.m_21525_());
    }
}
