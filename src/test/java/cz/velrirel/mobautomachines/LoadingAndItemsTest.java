/*
 * Checks that the mod's registrations, creative tab, network messages and event hooks load as
 * expected, and exercises its fluids, experience-orb item, villager carrier and tooltip-bearing
 * items in a test world. Each test works on a fresh TestGame held per instance, and the helpers
 * wrap common steps. Those steps are counting mod-owned registry keys, reading tooltip text,
 * building orb stacks with an optional stored amount, spawning named villagers and equipping the
 * carrier. Assertions compare exact counts, ordering and positions, so adding or reordering
 * registrations changes several expected values at once.
 */
package cz.velrirel.mobautomachines;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Vector3f;

import cz.velrirel.mobautomachines.block.blockentity.AutoFisherBlockEntity;
import cz.velrirel.mobautomachines.fluid.FluidGroup;
import cz.velrirel.mobautomachines.network.PacketHandler;
import cz.velrirel.mobautomachines.network.server.ServerBoundChangeConfigSlot;
import cz.velrirel.mobautomachines.network.server.ServerBoundChangePoweredMode;
import cz.velrirel.mobautomachines.network.server.ServerBoundClickConfigButton;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

public class LoadingAndItemsTest {
    /**
     * Created per test instance, so JUnit's default per-method lifecycle gives every test its own
     * world and player.
     */
    private final TestGame game = new TestGame();

    /**
     * Counts only keys whose namespace equals MODID, so vanilla and other mods' entries never
     * affect the totals asserted below.
     */
    private static long modKeys(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.m_135827_().equals(Main.MODID)).count();
    }

    /**
     * Drops the first tooltip line, so tests compare only the lines after it; an item that adds
     * nothing yields an empty list.
     */
    private static List<String> tooltip(ItemStack stack) {
        return stack.m_41651_(null, TooltipFlag.Default.NORMAL).stream().skip(1).map(Component::getString).toList();
    }

    /**
     * A null exp leaves the stack without any "exp" tag, which is different from storing 0;
     * experienceOrbWithoutExp tests both cases.
     */
    private static ItemStack orbs(int count, Integer exp) {
        ItemStack stack = new ItemStack(Registration.EXPERIENCE_ORB.get(), count);
        if (exp != null) stack.m_41784_().m_128405_("exp", exp);
        return stack;
    }

    /**
     * The box spans 100 blocks horizontally and 200 vertically, wide enough to catch every entity
     * the tests spawn or release.
     */
    private <T extends Entity> List<T> found(Class<T> type) {
        return game.level.m_45976_(type, new AABB(-50, -50, -50, 50, 150, 50));
    }

    /**
     * A negative age, as villagerCarrierRefusals passes with -100, makes the villager count as the
     * lighter baby case.
     */
    private Villager villager(String name, int age) {
        Villager villager = game.spawn(new Villager(game.level), 3, 64, 3);
        villager.m_6593_(Component.m_237113_(name));
        villager.m_34375_(new VillagerData("farmer", 2));
        villager.m_146762_(age);
        return villager;
    }

    /**
     * Sets the player flag the carrier needs before it will pick up a villager; with it false, the
     * interaction returns PASS.
     */
    private ItemStack wearCarrier() {
        ItemStack carrier = new ItemStack(Registration.VILLAGER_CARRIER.get());
        game.player.m_8061_(EquipmentSlot.CHEST, carrier);
        game.player.m_20260_(true);
        return carrier;
    }

    @Test
    void loadAndRegister() throws Exception {
        // 15 machine blocks + 2 liquid blocks; their 15 items + book, carrier, 7 upgrades, orb, 2 buckets
        assertEquals(17, modKeys(ForgeRegistries.BLOCKS));
        // Works out as 15 block items plus book, carrier, 7 upgrades, orb and 2 buckets, which is
        // 27.
        assertEquals(27, modKeys(ForgeRegistries.ITEMS));
        assertEquals(11, modKeys(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(11, modKeys(ForgeRegistries.MENU_TYPES));
        assertEquals(2, modKeys(ForgeRegistries.FLUID_TYPES.get()));
        assertEquals(4, modKeys(ForgeRegistries.FLUIDS));
        // Reflects over public static fields only, and any field that is neither a FluidGroup nor
        // a RegistryObject contributes no entries.
        for (Field field : Registration.class.getFields()) {
            Object value = field.get(null);
            // A FluidGroup expands to its five registry objects, so each fluid's type, still and
            // flowing fluids, block and bucket are all checked for presence and namespace.
            List<RegistryObject<?>> entries = value instanceof FluidGroup<?, ?, ?, ?, ?> group
                    ? List.of(group.getType(), group.getStill(), group.getFlowing(), group.getBlock(), group.getBucket())
                    : value instanceof RegistryObject<?> ro ? List.of(ro) : List.of();
            for (RegistryObject<?> ro : entries) {
                assertTrue(ro.isPresent(), ro.getId().toString());
                assertEquals(Main.MODID, ro.getId().m_135827_());
            }
        }
        // Every mod BlockItem must be registered under the same key as the block it places.
        for (Item item : ForgeRegistries.ITEMS.getValues())
            if (item instanceof BlockItem blockItem && ForgeRegistries.ITEMS.getKey(item).m_135827_().equals(Main.MODID))
                assertEquals(ForgeRegistries.ITEMS.getKey(item), ForgeRegistries.BLOCKS.getKey(blockItem.m_40614_()));
        assertEquals(new ResourceLocation(Main.MODID, "biofuel_bucket"), ForgeRegistries.ITEMS.getKey(Main.TAB.m_6976_().m_41720_()));
        NonNullList<ItemStack> tab = NonNullList.m_122779_();
        Main.TAB.m_6151_(tab);
        // List equality demands the same order as well as the same members, so the tab must list
        // every mod item in registry key order with nothing extra.
        assertEquals(ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals(Main.MODID)).toList(),
                tab.stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_())).toList());
        assertEquals("Mob Auto Machines", Main.TAB.m_40786_().getString());

        // peek asserts the direction of each message before collecting; toMap would throw if two
        // entries shared a key.
        Map<Class<?>, Integer> ids = PacketHandler.INSTANCE.getMessages().entrySet().stream()
                .peek(e -> assertEquals(NetworkDirection.PLAY_TO_SERVER, e.getValue().direction()))
                .collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().id()));
        assertEquals(Map.of(ServerBoundChangePoweredMode.class, 0, ServerBoundChangeConfigSlot.class, 1, ServerBoundClickConfigButton.class, 2), ids);

        assertTrue(ForgeMod.MILK.isPresent() && ForgeMod.FLOWING_MILK.isPresent() && ForgeMod.MILK_TYPE.isPresent());

        // CommonSetup on the game bus: a tick event of a player carrying a villager slows them
        ItemStack carrier = wearCarrier();
        // An empty villagerdata compound is enough for the tick handler to treat the carrier as
        // loaded.
        carrier.m_41784_().m_128365_("villagerdata", new CompoundTag());
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(game.player));
        // Amplifier 2 is the adult weight; a baby gives 1 in villagerCarrierRefusals.
        assertEquals(2, game.player.m_21124_(MobEffects.f_19597_).m_19564_());
    }

    @Test
    void fluids() {
        // The fog colours are RGB bytes scaled to 0..1, for example 123/255 ≈ 0.482 for biofuel's
        // red.
        checkFluid(Registration.BIOFUEL, "biofuel", new Vector3f(123.0f / 255.0f, 92.0f / 255.0f, 0), "Biofuel");
        checkFluid(Registration.HONEY, "honey", new Vector3f(250.0f / 255.0f, 171.0f / 255.0f, 28.0f / 255.0f), "Honey");
    }

    private void checkFluid(FluidGroup<?, ?, ?, ?, Item> group, String name, Vector3f fog, String title) {
        FlowingFluid still = (FlowingFluid) group.getStill().get();
        FlowingFluid flowing = (FlowingFluid) group.getFlowing().get();
        assertSame(group.getType().get(), still.getFluidType());
        assertSame(group.getType().get(), flowing.getFluidType());
        // The still and flowing fluids must point at each other, and the still one must hand back
        // the group's bucket.
        assertSame(flowing, still.m_5615_());
        assertSame(still, flowing.m_5613_());
        assertSame(group.getBucket().get(), still.m_6859_());
        assertEquals(title, Component.m_237115_(still.getFluidType().getDescriptionId()).getString());

        BlockPos pos = new BlockPos(5, 64, 5);
        // Using the bucket on pos places the fluid in the block above it, not at pos itself.
        assertEquals(InteractionResult.SUCCESS, game.use(new ItemStack(group.getBucket().get()), pos));
        assertSame(group.getBlock().get(), game.level.m_8055_(pos.m_121945_(Direction.UP)).m_60734_());
        assertSame(still, game.level.m_6425_(pos.m_121945_(Direction.UP)).m_76152_());
        assertTrue(game.player.m_21205_().m_150930_(Items.f_42446_));

        IClientFluidTypeExtensions client = IClientFluidTypeExtensions.of(still);
        assertEquals(new ResourceLocation(Main.MODID, "block/" + name + "_still"), client.getStillTexture());
        assertEquals(new ResourceLocation(Main.MODID, "block/" + name + "_flow"), client.getFlowingTexture());
        // The expected colour does not depend on the incoming (1,1,1) vector, so the fluid
        // replaces the fog colour outright.
        assertEquals(fog, client.modifyFogColor(null, 0, null, 8, 0, new Vector3f(1, 1, 1)));
        client.modifyFogRender(null, null, 64, 0, 0, 64, null);
        // With a far distance of 64 passed in, the fog is expected to span from 1 to 2.5 blocks, a
        // fixed short range.
        assertEquals(List.of(1f, 2.5f), List.of(RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd()));
    }

    @Test
    void experienceOrbDrinkAndDispense() {
        ItemStack stack = orbs(2, 10);
        assertEquals(List.of("Experience: 10"), tooltip(stack));
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41682_(game.level, game.player, InteractionHand.MAIN_HAND);
        // Four ticks must not finish using the item; the fifth consumes one orb and grants its 10
        // points.
        game.tick(4);
        assertEquals(2, stack.m_41613_());
        game.tick(1);
        assertEquals(1, stack.m_41613_());
        assertEquals(10, game.player.f_36079_);
        // 7 points fill level 0, 3 of the 9 for level 1 remain
        assertEquals(1, game.player.f_36078_);

        game.level.m_7731_(TestGame.POS, Blocks.DISPENSER.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST), 3);
        // Dispensing a stack of 3 spends one item, leaving 2, and spawns exactly one orb entity
        // that carries the full stored 25.
        ItemStack left = Blocks.DISPENSER.dispense(game.level, TestGame.POS, orbs(3, 25));
        assertEquals(2, left.m_41613_());
        List<ExperienceOrb> orbs = found(ExperienceOrb.class);
        assertEquals(1, orbs.size());
        assertEquals(25, orbs.get(0).m_20801_());
        // The orb's x of 1.2 reflects the dispenser facing EAST; no item entity is dropped
        // alongside it.
        assertEquals(1.2, orbs.get(0).m_20185_(), 1e-9);
        assertTrue(found(ItemEntity.class).isEmpty());
    }

    @Test
    void experienceOrbWithoutExp() {
        ItemStack plain = orbs(2, null);
        assertEquals(List.of(), tooltip(plain));
        game.player.m_21008_(InteractionHand.MAIN_HAND, plain);
        plain.m_41682_(game.level, game.player, InteractionHand.MAIN_HAND);
        // Six ticks are more than the five that used a charged orb, yet nothing is consumed and no
        // experience is granted.
        game.tick(6);
        assertEquals(2, plain.m_41613_());
        assertEquals(0, game.player.f_36079_);

        game.level.m_7731_(TestGame.POS, Blocks.DISPENSER.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.UP), 3);
        // A stack with no tag, or with exp 0, is dropped as an item instead of spawning an orb,
        // and each dispense still removes one item.
        assertEquals(1, Blocks.DISPENSER.dispense(game.level, TestGame.POS, plain).m_41613_());
        assertEquals(1, Blocks.DISPENSER.dispense(game.level, TestGame.POS, orbs(2, 0)).m_41613_());
        assertTrue(found(ExperienceOrb.class).isEmpty());
        List<ItemEntity> drops = found(ItemEntity.class);
        assertEquals(2, drops.size());
        for (ItemEntity drop : drops) {
            assertTrue(drop.m_32055_().m_150930_(Registration.EXPERIENCE_ORB.get()));
            assertEquals(1, drop.m_32055_().m_41613_());
        }
    }

    @Test
    void villagerCarrier() {
        // The assertion expects an ordinary item placed in the chest slot to leave it empty, while
        // the carrier is accepted as the same stack object.
        game.player.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42446_));
        assertTrue(game.player.m_6844_(EquipmentSlot.CHEST).m_41619_());
        ItemStack carrier = wearCarrier();
        assertSame(carrier, game.player.m_6844_(EquipmentSlot.CHEST));

        Villager bob = villager("Bob", 0);
        // Picking up returns FAIL yet still removes the villager, applies the adult slowness and
        // writes its name and level into the tooltip.
        assertEquals(InteractionResult.FAIL, game.player.m_36157_(bob, InteractionHand.MAIN_HAND));
        assertTrue(bob.m_146910_());
        assertEquals(2, game.player.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(List.of("Bob - Apprentice"), tooltip(carrier));
        game.tick(1);
        assertTrue(found(Villager.class).isEmpty());

        // released above the machine it is used on, and the machine's menu does not open
        BlockPos pos = new BlockPos(10, 64, -3);
        game.place(Registration.BIOFUEL_GENERATOR_BLOCKITEM.get(), pos);
        // Using with an empty hand while the carrier is loaded releases the villager instead of
        // opening the block's menu, so both menu references stay the same object.
        game.use(ItemStack.f_41583_, pos);
        assertSame(game.player.f_36095_, game.player.f_36096_);
        List<Villager> released = found(Villager.class);
        assertEquals(1, released.size());
        Villager back = released.get(0);
        // The villager is placed at the centre of the block above the target: block (10,64,-3)
        // gives 10.5, 65.0, -2.5.
        assertEquals(List.of(10.5, 65.0, -2.5), List.of(back.m_20185_(), back.m_20186_(), back.m_20189_()));
        assertEquals("Bob", back.m_5446_().getString());
        assertEquals(2, back.m_7141_().m_35576_());
        // Release clears the carrier's tag entirely and removes the slowness.
        assertNull(carrier.m_41783_());
        assertNull(game.player.m_21124_(MobEffects.f_19597_));

        // an empty carrier leaves the block to the player
        game.use(ItemStack.f_41583_, pos);
        assertNotSame(game.player.f_36095_, game.player.f_36096_);

        // The first villager is discarded so the search after death finds only the one released
        // from the carrier.
        back.m_142687_(Entity.RemovalReason.DISCARDED);
        game.player.m_36157_(villager("Ann", 0), InteractionHand.MAIN_HAND);
        game.player.m_6034_(4.2, 70, -7.9);
        // On death the villager is released above the player's block: position (4.2,70,-7.9)
        // floors to block (4,70,-8), giving 4.5, 71.0, -7.5.
        game.player.m_6074_();
        released = found(Villager.class);
        assertEquals(1, released.size());
        assertEquals("Ann", released.get(0).m_5446_().getString());
        assertEquals(List.of(4.5, 71.0, -7.5), List.of(released.get(0).m_20185_(), released.get(0).m_20186_(), released.get(0).m_20189_()));
        assertNull(carrier.m_41783_());
    }

    @Test
    void villagerCarrierRefusals() {
        ItemStack carrier = wearCarrier();
        Villager bob = villager("Bob", 0);
        game.player.m_20260_(false);
        assertEquals(InteractionResult.PASS, game.player.m_36157_(bob, InteractionHand.MAIN_HAND));
        game.player.m_20260_(true);
        // Holding something in the off hand blocks the pickup, leaving the villager in the world
        // and the carrier without a tag.
        game.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42446_));
        game.player.m_36157_(bob, InteractionHand.MAIN_HAND);
        assertFalse(bob.m_146910_());
        assertNull(carrier.m_41783_());
        game.player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);

        // a baby weighs less; the second villager finds the carrier full and stays
        Villager baby = villager("Tim", -100);
        game.player.m_36157_(baby, InteractionHand.MAIN_HAND);
        assertTrue(baby.m_146910_());
        assertEquals(1, game.player.m_21124_(MobEffects.f_19597_).m_19564_());
        // The carrier holds one villager; a second interaction returns PASS and leaves the tooltip
        // showing the first.
        assertEquals(InteractionResult.PASS, game.player.m_36157_(bob, InteractionHand.MAIN_HAND));
        assertFalse(bob.m_146910_());
        assertEquals(List.of("Tim - Apprentice"), tooltip(carrier));

        // the slowness is kept up by the tick while carrying
        game.player.m_21195_(MobEffects.f_19597_);
        game.tick(1);
        assertEquals(1, game.player.m_21124_(MobEffects.f_19597_).m_19564_());
    }

    @Test
    void autoFisherItemKeepsLuck() {
        ItemStack stack = new ItemStack(Registration.AUTO_FISHER_BLOCKITEM.get());
        assertEquals(List.of(), tooltip(stack));
        CompoundTag data = new CompoundTag();
        data.m_128405_("luck", 3);
        // The luck value under BlockEntityTag is shown as a roman numeral in the tooltip and
        // copied into the placed fisher.
        stack.m_41784_().m_128365_("BlockEntityTag", data);
        assertEquals(List.of("Luck of the Sea III"), tooltip(stack));
        game.use(stack, TestGame.POS);
        AutoFisherBlockEntity fisher = (AutoFisherBlockEntity) game.level.m_7702_(TestGame.POS);
        assertEquals(3, fisher.m_187482_().m_128451_("luck"));
    }

    @Test
    void lootingAndRangeTooltips() {
        // The stone tier shows no tooltip line, while diamond adds Looting III and the netherite
        // upgrade states its 15-block range.
        assertEquals(List.of(), tooltip(new ItemStack(Registration.MOB_KILLER_STONE_BLOCKITEM.get())));
        assertEquals(List.of("Looting III"), tooltip(new ItemStack(Registration.MOB_KILLER_DIAMOND_BLOCKITEM.get())));
        assertEquals(List.of("Range: 15 blocks"), tooltip(new ItemStack(Registration.NETHERITE_RANGE_UPGRADE.get())));
    }
}
