/*
 * Declares every block, item, block entity type, menu type, fluid type and fluid in the
 * mobautomachines namespace as deferred registrations, and attaches them to the mod event bus. Six
 * DeferredRegister instances collect suppliers while the class's static fields initialize. init
 * then hands each register to the bus, so Forge runs those suppliers when its registries fire.
 * Each machine section pairs its blocks with a block item, a block entity type built from those
 * blocks, and a menu type whose client factory rebuilds the menu from a position and a flag in the
 * opening buffer. The two fluid groups, biofuel and honey, come from a builder that receives the
 * fluid type, fluid, block and item registers.
 */
package cz.velrirel.mobautomachines;

import com.mojang.math.Vector3f;

import cz.velrirel.mobautomachines.block.AdultDividerBlock;
import cz.velrirel.mobautomachines.block.AnimalFeederBlock;
import cz.velrirel.mobautomachines.block.AnimalMilkerBlock;
import cz.velrirel.mobautomachines.block.AnimalShearerBlock;
import cz.velrirel.mobautomachines.block.AutoFisherBlock;
import cz.velrirel.mobautomachines.block.BabyDividerBlock;
import cz.velrirel.mobautomachines.block.BabyGrowerBlock;
import cz.velrirel.mobautomachines.block.BiofuelGeneratorBlock;
import cz.velrirel.mobautomachines.block.MachineBlock;
import cz.velrirel.mobautomachines.block.MobDetectorBlock;
import cz.velrirel.mobautomachines.block.MobFreezerBlock;
import cz.velrirel.mobautomachines.block.MobKillerBlock;
import cz.velrirel.mobautomachines.block.blockentity.AdultDividerBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.AnimalFeederBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.AnimalMilkerBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.AnimalShearerBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.AutoFisherBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.BabyDividerBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.BabyGrowerBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.BiofuelGeneratorBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MobDetectorBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MobFreezerBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MobKillerBlockEntity;
import cz.velrirel.mobautomachines.container.AdultDividerMenu;
import cz.velrirel.mobautomachines.container.AnimalFeederMenu;
import cz.velrirel.mobautomachines.container.AnimalMilkerMenu;
import cz.velrirel.mobautomachines.container.AnimalShearerMenu;
import cz.velrirel.mobautomachines.container.AutoFisherMenu;
import cz.velrirel.mobautomachines.container.BabyDividerMenu;
import cz.velrirel.mobautomachines.container.BabyGrowerMenu;
import cz.velrirel.mobautomachines.container.BiofuelGeneratorMenu;
import cz.velrirel.mobautomachines.container.MainMenu;
import cz.velrirel.mobautomachines.container.MobDetectorMenu;
import cz.velrirel.mobautomachines.container.MobFreezerMenu;
import cz.velrirel.mobautomachines.container.MobKillerMenu;
import cz.velrirel.mobautomachines.fluid.BasicFluidType;
import cz.velrirel.mobautomachines.fluid.FluidGroup;
import cz.velrirel.mobautomachines.fluid.StandardFluidGroup;
import cz.velrirel.mobautomachines.item.AutoFisherItem;
import cz.velrirel.mobautomachines.item.ExperienceOrbItem;
import cz.velrirel.mobautomachines.item.MobKillerItem;
import cz.velrirel.mobautomachines.item.MobUtilitiesBookItem;
import cz.velrirel.mobautomachines.item.RangeUpgradeItem;
import cz.velrirel.mobautomachines.item.VillagerCarrierItem;
import cz.velrirel.mobautomachines.util.UpgradeType;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state, and every RegistryObject below starts empty and is filled only when
 * Forge fires the matching registry event.
 */
public class Registration {
    /**
     * Static fields initialize in textual order, and the compiler rejects a simple-name use of a
     * static field declared further down, so these six registers must stay above every field that
     * queues entries into them.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "mobautomachines");
    /**
     * ITEMS is the only public register, so code outside this class can queue items into it too,
     * as long as it does so before the item registry event fires.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mobautomachines");
    private static final DeferredRegister<BlockEntityType<?>> BLOCKENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "mobautomachines");
    private static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "mobautomachines");
    /**
     * Built from a registry key rather than a registry object. Entries still land under the
     * mobautomachines namespace like the other five.
     */
    private static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES,"mobautomachines");
    private static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "mobautomachines");

    /**
     * Calling this static method first initializes the class, so every field below has already
     * queued its supplier before any register is attached. A register that is never attached
     * leaves its RegistryObjects empty, and their get() then throws. Calling init twice also
     * fails, because a DeferredRegister can be attached to one event bus only.
     */
    public static void init(IEventBus modEventBus) {
        // The order of these calls does not set the order in which registries fill. Forge fires
        // its registry events in its own order, with blocks before items and block entity types,
        // and the suppliers below depend on that.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCKENTITIES.register(modEventBus);
        CONTAINERS.register(modEventBus);
        FLUID_TYPES.register(modEventBus);
        FLUIDS.register(modEventBus);
    }

    // MISC
    public static final RegistryObject<Item> MOBUTILITIES_BOOK = ITEMS.register("mobautomachines_book",
            () -> new MobUtilitiesBookItem(new Item.Properties().m_41491_(Main.TAB).m_41487_(1)));
    /**
     * The builder receives the name biofuel and four registers; the type parameters describe a
     * fluid type, two flowing fluids, a liquid block and an item. The type factory is a supplier,
     * so BasicFluidType is created only when it is called. Each colour channel is divided by 255
     * in float arithmetic, giving 123/255 ≈ 0.482, 92/255 ≈ 0.361 and 0; integer division would
     * make both nonzero channels 0. In the same way, 7.0 / 3000 ≈ 0.00233 stays a double, while 7
     * / 3000 would pass 0 as the motion scale. fallDistanceModifier(0) multiplies accumulated fall
     * distance by zero while an entity is inside.
     */
    public static final FluidGroup<FluidType, ForgeFlowingFluid, ForgeFlowingFluid, LiquidBlock, Item> BIOFUEL = new StandardFluidGroup.Builder("biofuel", FLUID_TYPES, FLUIDS, BLOCKS, ITEMS)
            .typeFactory(() -> new BasicFluidType(new Vector3f(123.0f / 255.0f, 92.0f / 255.0f, 0), // FF7B5C00
                    new ResourceLocation("mobautomachines", "block/biofuel_still"),
                    new ResourceLocation("mobautomachines", "block/biofuel_flow"),
                    FluidType.Properties.create()
                            .density(3000)
                            .viscosity(6000)
                            .motionScale(7.0 / 3000)
                            .fallDistanceModifier(0)
                            .supportsBoating(true)
                            .canExtinguish(true)
                            .sound(SoundActions.BUCKET_FILL, SoundEvents.f_11781_)
                            .sound(SoundActions.BUCKET_EMPTY, SoundEvents.f_11778_)
                            .sound(SoundActions.FLUID_VAPORIZE, SoundEvents.f_11937_)))
            .blockMaterial(Material.f_76305_)
            .build();
    /**
     * Same builder shape as biofuel, with channels 250/255 ≈ 0.980, 171/255 ≈ 0.671 and 28/255 ≈
     * 0.110. Entities can neither swim nor drown in it, and pathType(LAVA) makes mob pathfinding
     * treat its blocks as lava. adjacentPathType(null) gives neighbouring blocks no special path
     * type. Light level 15 is the highest block light value. Its motion scale of 0.005 is just
     * over twice biofuel's ≈ 0.00233, while density and viscosity match biofuel's 3000 and 6000.
     * It also takes the same Material constant, f_76305_, for its block.
     */
    public static final FluidGroup<FluidType, ForgeFlowingFluid, ForgeFlowingFluid, LiquidBlock, Item> HONEY = new StandardFluidGroup.Builder("honey", FLUID_TYPES, FLUIDS, BLOCKS, ITEMS)
            .typeFactory(() -> new BasicFluidType(new Vector3f(250.0f / 255.0f, 171.0f / 255.0f, 28.0f / 255.0f), // FFFAAB1C
                    new ResourceLocation("mobautomachines", "block/honey_still"),
                    new ResourceLocation("mobautomachines", "block/honey_flow"),
                    FluidType.Properties.create()
                            .canSwim(false)
                            .canDrown(false)
                            .pathType(BlockPathTypes.LAVA)
                            .adjacentPathType(null)
                            .sound(SoundActions.BUCKET_FILL, SoundEvents.f_11783_)
                            .sound(SoundActions.BUCKET_EMPTY, SoundEvents.f_11780_)
                            .lightLevel(15)
                            .density(3000)
                            .viscosity(6000)
                            .temperature(1300)
                            .motionScale(0.005)))
            .blockMaterial(Material.f_76305_)
            .build();
    /**
     * Like the book above, this item adds the m_41487_(1) property call that the upgrades and
     * block items here leave out.
     */
    public static final RegistryObject<Item> VILLAGER_CARRIER = ITEMS.register("villager_carrier",
            () -> new VillagerCarrierItem(new Item.Properties().m_41491_(Main.TAB).m_41487_(1)));

    // UPGRADES
    public static final RegistryObject<Item> EMPTY_RANGE_UPGRADE = ITEMS.register("empty_range_upgrade",
            () -> new Item(new Item.Properties().m_41491_(Main.TAB)));
    /**
     * Each RangeUpgradeItem takes its own UpgradeType constant. The empty_range_upgrade registered
     * above is a plain Item and carries no UpgradeType at all.
     */
    public static final RegistryObject<Item> COPPER_RANGE_UPGRADE = ITEMS.register("copper_range_upgrade",
            () -> new RangeUpgradeItem(UpgradeType.COPPER, new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<Item> IRON_RANGE_UPGRADE = ITEMS.register("iron_range_upgrade",
            () -> new RangeUpgradeItem(UpgradeType.IRON, new Item.Properties().m_41491_(Main.TAB)));
    /**
     * Registry paths follow the pattern material_range_upgrade. Each path must stay unique within
     * ITEMS, or registration fails on the duplicate.
     */
    public static final RegistryObject<Item> GOLD_RANGE_UPGRADE = ITEMS.register("gold_range_upgrade",
            () -> new RangeUpgradeItem(UpgradeType.GOLD, new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<Item> EMERALD_RANGE_UPGRADE = ITEMS.register("emerald_range_upgrade",
            () -> new RangeUpgradeItem(UpgradeType.EMERALD, new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<Item> DIAMOND_RANGE_UPGRADE = ITEMS.register("diamond_range_upgrade",
            () -> new RangeUpgradeItem(UpgradeType.DIAMOND, new Item.Properties().m_41491_(Main.TAB)));
    /**
     * The only upgrade whose properties add the extra m_41486_() call.
     */
    public static final RegistryObject<Item> NETHERITE_RANGE_UPGRADE = ITEMS.register("netherite_range_upgrade",
            () -> new RangeUpgradeItem(UpgradeType.NETHERITE, new Item.Properties().m_41491_(Main.TAB).m_41486_()));

    // MATERIALS
    public static final RegistryObject<Item> EXPERIENCE_ORB = ITEMS.register("experience_orb",
            () -> new ExperienceOrbItem(new Item.Properties().m_41491_(Main.TAB)));
    /**
     * Unlike the machine blocks, which register a constructor reference and build their own
     * properties, this block's property chain is assembled here inside the supplier.
     */
    public static final RegistryObject<Block> MACHINE_BLOCK = BLOCKS.register("machine_block",
            () -> new MachineBlock(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76404_).m_60999_().m_60913_(5, 6).m_60918_(SoundType.f_56743_)));
    /**
     * Shares the path machine_block with the block, since paths only need to be unique within one
     * register. MACHINE_BLOCK.get() runs inside the supplier rather than at field initialization,
     * because the RegistryObject is still empty then. By the time the item registry fires, the
     * block registry has already filled it.
     */
    public static final RegistryObject<Item> MACHINE_BLOCK_BLOCKITEM = ITEMS.register("machine_block",
            () -> new BlockItem(MACHINE_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));

    // MACHINES
    // Biofuel Generator
    public static final RegistryObject<Block> BIOFUEL_GENERATOR_BLOCK = BLOCKS.register("biofuel_generator", BiofuelGeneratorBlock::new);
    /**
     * A plain BlockItem wrapping the generator block. The item and block share the path
     * biofuel_generator across their two registers.
     */
    public static final RegistryObject<Item> BIOFUEL_GENERATOR_BLOCKITEM = ITEMS.register("biofuel_generator",
            () -> new BlockItem(BIOFUEL_GENERATOR_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    /**
     * Receives the entity constructor and the generator block's get(). Forge fills blocks before
     * block entity types, so the block exists when this supplier runs.
     */
    public static final RegistryObject<BlockEntityType<BiofuelGeneratorBlockEntity>> BIOFUEL_GENERATOR_BE = BLOCKENTITIES.register("biofuel_generator",
            () -> BlockEntityType.Builder.m_155273_(BiofuelGeneratorBlockEntity::new, BIOFUEL_GENERATOR_BLOCK.get()).m_58966_(null));
    /**
     * IForgeMenuType.create wraps a factory that the client runs when the server opens this menu
     * with extra data in a buffer. The factory reads a position and then a boolean, so the server
     * must write them in that same order, or the flag would be read from the wrong bytes.
     */
    public static final RegistryObject<MenuType<MainMenu>> BIOFUEL_GENERATOR_SCREEN = CONTAINERS.register("biofuel_generator",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                // The first value in the buffer becomes the block position handed to the menu.
                BlockPos pos = data.m_130135_();
                // Read second and passed unchanged as the menu's last constructor argument.
                boolean isConfig = data.readBoolean();
                // The level is reached through the inventory's f_35978_ field rather than sent in
                // the buffer.
                Level world = inv.f_35978_.m_20193_();
                // The lambda returns the specific menu class under the MainMenu type parameter, so
                // code retrieving BIOFUEL_GENERATOR_SCREEN sees it as MainMenu.
                return new BiofuelGeneratorMenu(windowId, world, pos, inv, inv.f_35978_, isConfig);
            }));

    // Baby Divider
    public static final RegistryObject<Block> BABY_DIVIDER_BLOCK = BLOCKS.register("baby_divider", BabyDividerBlock::new);
    /**
     * Same four-part pattern as the biofuel generator: block, block item, block entity type and
     * menu type, all under the path baby_divider.
     */
    public static final RegistryObject<Item> BABY_DIVIDER_BLOCKITEM = ITEMS.register("baby_divider",
            () -> new BlockItem(BABY_DIVIDER_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<BlockEntityType<BabyDividerBlockEntity>> BABY_DIVIDER_BE = BLOCKENTITIES.register("baby_divider",
            () -> BlockEntityType.Builder.m_155273_(BabyDividerBlockEntity::new, BABY_DIVIDER_BLOCK.get()).m_58966_(null));
    /**
     * Reads position then flag in the same order as every other menu factory here, so one
     * server-side open routine can feed all of them.
     */
    public static final RegistryObject<MenuType<MainMenu>> BABY_DIVIDER_SCREEN = CONTAINERS.register("baby_divider",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                BlockPos pos = data.m_130135_();
                boolean isConfig = data.readBoolean();
                Level world = inv.f_35978_.m_20193_();
                return new BabyDividerMenu(windowId, world, pos, inv, inv.f_35978_, isConfig);
            }));

    // Adult Divider
    public static final RegistryObject<Block> ADULT_DIVIDER_BLOCK = BLOCKS.register("adult_divider", AdultDividerBlock::new);
    /**
     * The adult divider uses the same path, adult_divider, in four different registers; uniqueness
     * is checked per register, so this does not clash.
     */
    public static final RegistryObject<Item> ADULT_DIVIDER_BLOCKITEM = ITEMS.register("adult_divider",
            () -> new BlockItem(ADULT_DIVIDER_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<BlockEntityType<AdultDividerBlockEntity>> ADULT_DIVIDER_BE = BLOCKENTITIES.register("adult_divider",
            () -> BlockEntityType.Builder.m_155273_(AdultDividerBlockEntity::new, ADULT_DIVIDER_BLOCK.get()).m_58966_(null));
    /**
     * Only the constructed menu class changes between these factories; the buffer reads and the
     * way the level is reached are identical.
     */
    public static final RegistryObject<MenuType<MainMenu>> ADULT_DIVIDER_SCREEN = CONTAINERS.register("adult_divider",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                BlockPos pos = data.m_130135_();
                boolean isConfig = data.readBoolean();
                Level world = inv.f_35978_.m_20193_();
                return new AdultDividerMenu(windowId, world, pos, inv, inv.f_35978_, isConfig);
            }));

    // Animal Shearer
    public static final RegistryObject<Block> ANIMAL_SHEARER_BLOCK = BLOCKS.register("animal_shearer", AnimalShearerBlock::new);
    public static final RegistryObject<Item> ANIMAL_SHEARER_BLOCKITEM = ITEMS.register("animal_shearer",
            () -> new BlockItem(ANIMAL_SHEARER_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<BlockEntityType<AnimalShearerBlockEntity>> ANIMAL_SHEARER_BE = BLOCKENTITIES.register("animal_shearer",
            () -> BlockEntityType.Builder.m_155273_(AnimalShearerBlockEntity::new, ANIMAL_SHEARER_BLOCK.get()).m_58966_(null));
    /**
     * Creates AnimalShearerMenu from the same position and flag read in the same order.
     */
    public static final RegistryObject<MenuType<MainMenu>> ANIMAL_SHEARER_SCREEN = CONTAINERS.register("animal_shearer",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                BlockPos pos = data.m_130135_();
                boolean isConfig = data.readBoolean();
                Level world = inv.f_35978_.m_20193_();
                return new AnimalShearerMenu(windowId, world, pos, inv, inv.f_35978_, isConfig);
            }));

    // Animal Feeder
    public static final RegistryObject<Block> ANIMAL_FEEDER_BLOCK = BLOCKS.register("animal_feeder", AnimalFeederBlock::new);
    /**
     * A plain BlockItem, unlike the auto fisher and mob killer sections, which wrap their blocks
     * in their own item classes.
     */
    public static final RegistryObject<Item> ANIMAL_FEEDER_BLOCKITEM = ITEMS.register("animal_feeder",
            () -> new BlockItem(ANIMAL_FEEDER_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<BlockEntityType<AnimalFeederBlockEntity>> ANIMAL_FEEDER_BE = BLOCKENTITIES.register("animal_feeder",
            () -> BlockEntityType.Builder.m_155273_(AnimalFeederBlockEntity::new, ANIMAL_FEEDER_BLOCK.get()).m_58966_(null));
    /**
     * Same buffer layout as the other menus: position first, then the boolean flag.
     */
    public static final RegistryObject<MenuType<MainMenu>> ANIMAL_FEEDER_SCREEN = CONTAINERS.register("animal_feeder",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                BlockPos pos = data.m_130135_();
                boolean isConfig = data.readBoolean();
                Level world = inv.f_35978_.m_20193_();
                return new AnimalFeederMenu(windowId, world, pos, inv, inv.f_35978_, isConfig);
            }));

    // Mob Killer
    public static final RegistryObject<Block> MOB_KILLER_STONE_BLOCK = BLOCKS.register("mob_killer_stone", () -> new MobKillerBlock(0));
    /**
     * Each mob killer variant gets a MobKillerItem instead of a plain BlockItem, built from its
     * own block's get() inside the supplier.
     */
    public static final RegistryObject<Item> MOB_KILLER_STONE_BLOCKITEM = ITEMS.register("mob_killer_stone",
            () -> new MobKillerItem(MOB_KILLER_STONE_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<Block> MOB_KILLER_IRON_BLOCK = BLOCKS.register("mob_killer_iron", () -> new MobKillerBlock(1));
    public static final RegistryObject<Item> MOB_KILLER_IRON_BLOCKITEM = ITEMS.register("mob_killer_iron",
            () -> new MobKillerItem(MOB_KILLER_IRON_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<Block> MOB_KILLER_GOLD_BLOCK = BLOCKS.register("mob_killer_gold", () -> new MobKillerBlock(2));
    public static final RegistryObject<Item> MOB_KILLER_GOLD_BLOCKITEM = ITEMS.register("mob_killer_gold",
            () -> new MobKillerItem(MOB_KILLER_GOLD_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<Block> MOB_KILLER_DIAMOND_BLOCK = BLOCKS.register("mob_killer_diamond", () -> new MobKillerBlock(3));
    public static final RegistryObject<Item> MOB_KILLER_DIAMOND_BLOCKITEM = ITEMS.register("mob_killer_diamond",
            () -> new MobKillerItem(MOB_KILLER_DIAMOND_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    /**
     * Only one MobKillerBlockEntity type is registered, as mob_killer, and its builder call takes
     * all four variant blocks. A new variant's block must be added to this list as well.
     */
    public static final RegistryObject<BlockEntityType<MobKillerBlockEntity>> MOB_KILLER_BE = BLOCKENTITIES.register("mob_killer",
            () -> BlockEntityType.Builder.m_155273_(MobKillerBlockEntity::new, MOB_KILLER_STONE_BLOCK.get(), MOB_KILLER_IRON_BLOCK.get(), MOB_KILLER_GOLD_BLOCK.get(), MOB_KILLER_DIAMOND_BLOCK.get()).m_58966_(null));
    /**
     * One menu type, mob_killer, serves all four variants, since the factory reads only a position
     * and a flag.
     */
    public static final RegistryObject<MenuType<MainMenu>> MOB_KILLER_SCREEN = CONTAINERS.register("mob_killer",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                BlockPos pos = data.m_130135_();
                boolean isConfig = data.readBoolean();
                Level world = inv.f_35978_.m_20193_();
                return new MobKillerMenu(windowId, world, pos, inv, inv.f_35978_, isConfig);
            }));

    // Baby Grower
    public static final RegistryObject<Block> BABY_GROWER_BLOCK = BLOCKS.register("baby_grower", BabyGrowerBlock::new);
    /**
     * The baby grower again follows the single-block pattern, with a plain BlockItem.
     */
    public static final RegistryObject<Item> BABY_GROWER_BLOCKITEM = ITEMS.register("baby_grower",
            () -> new BlockItem(BABY_GROWER_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<BlockEntityType<BabyGrowerBlockEntity>> BABY_GROWER_BE = BLOCKENTITIES.register("baby_grower",
            () -> BlockEntityType.Builder.m_155273_(BabyGrowerBlockEntity::new, BABY_GROWER_BLOCK.get()).m_58966_(null));
    /**
     * BabyGrowerMenu is built from the same two buffer values as every other machine menu.
     */
    public static final RegistryObject<MenuType<MainMenu>> BABY_GROWER_SCREEN = CONTAINERS.register("baby_grower",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                BlockPos pos = data.m_130135_();
                boolean isConfig = data.readBoolean();
                Level world = inv.f_35978_.m_20193_();
                return new BabyGrowerMenu(windowId, world, pos, inv, inv.f_35978_, isConfig);
            }));

    // Mob Detector
    public static final RegistryObject<Block> MOB_DETECTOR_BLOCK = BLOCKS.register("mob_detector", MobDetectorBlock::new);
    /**
     * Block item for the mob detector, created inside the supplier so the block's RegistryObject
     * is already filled.
     */
    public static final RegistryObject<Item> MOB_DETECTOR_BLOCKITEM = ITEMS.register("mob_detector",
            () -> new BlockItem(MOB_DETECTOR_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<BlockEntityType<MobDetectorBlockEntity>> MOB_DETECTOR_BE = BLOCKENTITIES.register("mob_detector",
            () -> BlockEntityType.Builder.m_155273_(MobDetectorBlockEntity::new, MOB_DETECTOR_BLOCK.get()).m_58966_(null));
    /**
     * Same position-then-flag factory, producing MobDetectorMenu.
     */
    public static final RegistryObject<MenuType<MainMenu>> MOB_DETECTOR_SCREEN = CONTAINERS.register("mob_detector",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                BlockPos pos = data.m_130135_();
                boolean isConfig = data.readBoolean();
                Level world = inv.f_35978_.m_20193_();
                return new MobDetectorMenu(windowId, world, pos, inv, inv.f_35978_, isConfig);
            }));

    // Auto Fisher
    public static final RegistryObject<Block> AUTO_FISHER_BLOCK = BLOCKS.register("auto_fisher", AutoFisherBlock::new);
    /**
     * The auto fisher's item is an AutoFisherItem taking the block and properties, rather than a
     * BlockItem.
     */
    public static final RegistryObject<Item> AUTO_FISHER_BLOCKITEM = ITEMS.register("auto_fisher",
            () -> new AutoFisherItem(AUTO_FISHER_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<BlockEntityType<AutoFisherBlockEntity>> AUTO_FISHER_BE = BLOCKENTITIES.register("auto_fisher",
            () -> BlockEntityType.Builder.m_155273_(AutoFisherBlockEntity::new, AUTO_FISHER_BLOCK.get()).m_58966_(null));
    /**
     * Builds AutoFisherMenu from the buffer's position and flag.
     */
    public static final RegistryObject<MenuType<MainMenu>> AUTO_FISHER_SCREEN = CONTAINERS.register("auto_fisher",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                BlockPos pos = data.m_130135_();
                boolean isConfig = data.readBoolean();
                Level world = inv.f_35978_.m_20193_();
                return new AutoFisherMenu(windowId, world, pos, inv, inv.f_35978_, isConfig);
            }));

    // Animal Milker
    public static final RegistryObject<Block> ANIMAL_MILKER_BLOCK = BLOCKS.register("animal_milker", AnimalMilkerBlock::new);
    /**
     * Plain BlockItem for the animal milker, registered under animal_milker.
     */
    public static final RegistryObject<Item> ANIMAL_MILKER_BLOCKITEM = ITEMS.register("animal_milker",
            () -> new BlockItem(ANIMAL_MILKER_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    public static final RegistryObject<BlockEntityType<AnimalMilkerBlockEntity>> ANIMAL_MILKER_BE = BLOCKENTITIES.register("animal_milker",
            () -> BlockEntityType.Builder.m_155273_(AnimalMilkerBlockEntity::new, ANIMAL_MILKER_BLOCK.get()).m_58966_(null));
    /**
     * Same factory shape, producing AnimalMilkerMenu.
     */
    public static final RegistryObject<MenuType<MainMenu>> ANIMAL_MILKER_SCREEN = CONTAINERS.register("animal_milker",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                BlockPos pos = data.m_130135_();
                boolean isConfig = data.readBoolean();
                Level world = inv.f_35978_.m_20193_();
                return new AnimalMilkerMenu(windowId, world, pos, inv, inv.f_35978_, isConfig);
            }));

    // Mob Freezer
    public static final RegistryObject<Block> MOB_FREEZER_BLOCK = BLOCKS.register("mob_freezer", MobFreezerBlock::new);
    /**
     * Block item for the mob freezer, following the same pattern as most sections above.
     */
    public static final RegistryObject<Item> MOB_FREEZER_BLOCKITEM = ITEMS.register("mob_freezer",
            () -> new BlockItem(MOB_FREEZER_BLOCK.get(), new Item.Properties().m_41491_(Main.TAB)));
    /**
     * Bound to the single mob freezer block. A block entity type registered here is resolved only
     * after the block registry has fired.
     */
    public static final RegistryObject<BlockEntityType<MobFreezerBlockEntity>> MOB_FREEZER_BE = BLOCKENTITIES.register("mob_freezer",
            () -> BlockEntityType.Builder.m_155273_(MobFreezerBlockEntity::new, MOB_FREEZER_BLOCK.get()).m_58966_(null));
    /**
     * The last menu type; its factory reads the same two values in the same order as the others.
     */
    public static final RegistryObject<MenuType<MainMenu>> MOB_FREEZER_SCREEN = CONTAINERS.register("mob_freezer",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                BlockPos pos = data.m_130135_();
                boolean isConfig = data.readBoolean();
                Level world = inv.f_35978_.m_20193_();
                // Creates MobFreezerMenu with the player's level, the decoded position, the
                // inventory, its f_35978_ field and the flag.
                return new MobFreezerMenu(windowId, world, pos, inv, inv.f_35978_, isConfig);
            }));
}
