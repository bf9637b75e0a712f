/*
 * Shared machine logic: subclasses supply work(), timer() and useBiofuelPerWork(), and serverTick
 * drives them. Each tick it first moves buckets and bottles through fillDrainTank, then, when the
 * redstone mode allows, counts ticks up to timer() and calls work() after recomputing outputPos.
 * Slots 0 and 1 hold the biofuel input and its returned item, slot 2 holds the range upgrade that
 * sizes getAabb, and slots from 3 on are machine specific. The three tanks are addressed as 0, 1
 * and 2 through the WorldlyFluid methods, and per-side item and fluid access goes through wrappers
 * that ask Utils.canDisplace, which works from slotConfig and sideConfig.
 */
package cz.velrirel.mobautomachines.block.blockentity;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.block.MainEntityBlock;
import cz.velrirel.mobautomachines.fluid.SidedFluidWrapper;
import cz.velrirel.mobautomachines.fluid.WorldlyFluid;
import cz.velrirel.mobautomachines.item.RangeUpgradeItem;
import cz.velrirel.mobautomachines.util.MachineType;
import cz.velrirel.mobautomachines.util.SideConfig;
import cz.velrirel.mobautomachines.util.SlotConfig;
import cz.velrirel.mobautomachines.util.UpgradeType;
import cz.velrirel.mobautomachines.util.Utils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

import org.jetbrains.annotations.NotNull;

/**
 * Base of every machine: slots by machine type, biofuel, milk and honey tanks, side configuration,
 * redstone mode and a work timer run by serverTick.
 */
public abstract class MainBlockEntity extends BlockEntity implements WorldlyContainer, WorldlyFluid {

    /**
     * Capacity of each of the three tanks in mB, ten times the 1000 mB that fillDrainTank moves
     * per bucket.
     */
    private static final int TANK_CAPACITY = 10000;

    private final MachineType machineType;
    private final NonNullList<ItemStack> items;

    /**
     * Each tank accepts only its own fluid, compared by identity; the biofuel and honey tanks
     * match the still fluid of their group, not the flowing one.
     */
    protected final FluidTank biofuelTank = new FluidTank(TANK_CAPACITY, stack -> stack.getFluid() == Registration.BIOFUEL.getStill().get());
    protected final FluidTank milkTank = new FluidTank(TANK_CAPACITY, stack -> stack.getFluid() == ForgeMod.MILK.get());
    protected final FluidTank honeyTank = new FluidTank(TANK_CAPACITY, stack -> stack.getFluid() == Registration.HONEY.getStill().get());

    /**
     * One entry per slot group, sized by getNumberOfSlotColor and filled by createSlotConfig.
     */
    protected SlotConfig[] slotConfig;
    protected SideConfig sideConfig;

    /**
     * Counts active ticks toward timer(); serverTick resets it to 0 when work() runs and leaves it
     * untouched while the machine is inactive.
     */
    public int tickCounter;
    /**
     * Starts at the machine's own position and is recomputed before each work() call.
     */
    protected BlockPos outputPos;
    /**
     * 0 runs always, 1 only without power, 2 only with power; any other value also runs always,
     * through isActive's default branch.
     */
    private int poweredMode;
    /**
     * Set from outside through setPowered and read only by isActive.
     */
    private boolean powered;
    private boolean renderWorkingArea;

    /**
     * One wrapper per side, built from Direction.values(); getCapability picks one by
     * side.m_122411_().
     */
    private final LazyOptional<IItemHandlerModifiable>[] itemHandlers = SidedInvWrapper.create(this, Direction.values());
    private final LazyOptional<IFluidHandler>[] fluidHandlers = SidedFluidWrapper.create(this);

    public MainBlockEntity(MachineType machineType, BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        this.machineType = machineType;
        // 15 slots give inventory machines slots 3 to 14, 7 give fluid machines the honey pair 3/4
        // and milk pair 5/6 used by fillDrainTank, and every other type keeps only slots 0 to 2.
        this.items = NonNullList.m_122780_(machineType == MachineType.MACHINE_FLUID ? 7 : machineType == MachineType.MACHINE_INVENTORY ? 15 : 3, ItemStack.f_41583_);
        this.outputPos = pos;
        this.sideConfig = new SideConfig();
        // Must follow the sideConfig assignment, since createSlotConfig adds to its input and
        // output lists.
        createSlotConfig();
    }

    /**
     * One unit of the machine's job, run by serverTick once tickCounter reaches timer().
     */
    public abstract void work();

    /**
     * Active ticks between work() calls; a value of 1 or less makes work() run on every active
     * tick, because the pre-incremented counter is compared with >=.
     */
    public abstract int timer();

    /**
     * mB that drainBiofuel takes per successful call.
     */
    public abstract int useBiofuelPerWork();

    /**
     * Moves fluids every tick and runs work() each time the counter reaches timer(), while the
     * powered mode lets the machine run.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, MainBlockEntity blockEntity) {
        // Runs before the redstone check, so buckets and bottles are processed even while the
        // machine is off.
        blockEntity.fillDrainTank();
        if (!blockEntity.isActive())
            return;
        // Pre-increment: with timer() 200, work() runs on the 200th active tick and then on every
        // 200th after it.
        if (++blockEntity.tickCounter >= blockEntity.timer()) {
            blockEntity.tickCounter = 0;
            // Distance ahead of the box: a range of 9 gives 9 / 2 + 1 = 5, one block past the
            // half-width of 4 that getAabb extends.
            int range = blockEntity.getRange() / 2 + 1;
            blockEntity.outputPos = pos.m_5484_(state.m_61143_(MainEntityBlock.FACING), range);
            blockEntity.work();
        }
        // Called on every active tick, because tickCounter changes each time even when work() does
        // not run.
        blockEntity.m_6596_();
    }

    private boolean isActive() {
        switch (poweredMode) {
            case 1: return !powered;
            case 2: return powered;
            default: return true;
        }
    }

    /**
     * All or nothing: with 250 mB stored and a cost of 300 it returns false and drains nothing.
     */
    public boolean drainBiofuel() {
        if (biofuelTank.getFluidAmount() < useBiofuelPerWork())
            return false;
        biofuelTank.drain(useBiofuelPerWork(), IFluidHandler.FluidAction.EXECUTE);
        return true;
    }

    /**
     * A biofuel bucket in slot 0 fills the biofuel tank; on fluid machines buckets and bottles in
     * slots 3 and 5 are filled from the honey and milk tanks into slots 4 and 6.
     */
    public void fillDrainTank() {
        // Built fresh on every call, to serve both as the sample for the merge check and as the
        // stack added to slot 1.
        ItemStack bucket = new ItemStack(Items.f_42446_);
        // At most one bucket per tick, and only if slot 1 is empty or can take one more of the
        // returned item and the tank has 1000 mB free; at 9500 mB stored the bucket waits.
        if (m_8020_(0).m_150930_(Registration.BIOFUEL.getBucket().get()) && canMergeItems(m_8020_(1), bucket)
                && biofuelTank.getSpace() >= 1000) {
            biofuelTank.fill(new FluidStack(Registration.BIOFUEL.getStill().get(), 1000), IFluidHandler.FluidAction.EXECUTE);
            // Changes the stack stored in slot 0 itself, since m_8020_ returns the list's element.
            m_8020_(0).m_41774_(1);
            addItem(bucket, 1);
        }
        // Only fluid machines use slots 3 to 6 as bottle and bucket pairs; every other type stops
        // here.
        if (machineType != MachineType.MACHINE_FLUID)
            return;
        ItemStack honeyInput = m_8020_(3);
        boolean honeyBottle = honeyInput.m_150930_(Items.f_42590_);
        // A bottle in slot 3 yields an f_42787_ for 333 mB, while an f_42446_ in slot 3 yields a
        // honey bucket for 1000 mB. With 900 mB stored a bottle drains the tank to 567, while a
        // bucket waits.
        ItemStack honeyOutput = new ItemStack(honeyBottle ? Items.f_42787_ : Registration.HONEY.getBucket().get());
        int honeyAmount = honeyBottle ? 333 : 1000;
        // Any other item in slot 3 fails the first test, and the honeyOutput built above goes
        // unused.
        if ((honeyBottle || honeyInput.m_150930_(Items.f_42446_)) && honeyTank.getFluidAmount() >= honeyAmount && canMergeItems(m_8020_(4), honeyOutput)) {
            honeyTank.drain(honeyAmount, IFluidHandler.FluidAction.EXECUTE);
            honeyInput.m_41774_(1);
            addItem(honeyOutput, 4);
        }
        ItemStack milkOutput = new ItemStack(Items.f_42455_);
        // Milk works the same way from slot 5 into slot 6, always 1000 mB per item.
        if (m_8020_(5).m_150930_(Items.f_42446_) && milkTank.getFluidAmount() >= 1000 && canMergeItems(m_8020_(6), milkOutput)) {
            milkTank.drain(1000, IFluidHandler.FluidAction.EXECUTE);
            m_8020_(5).m_41774_(1);
            addItem(milkOutput, 6);
        }
    }

    /**
     * Centred on the machine, from its own height up 2 blocks, as wide and deep as the range tier.
     */
    public AABB getAabb() {
        // With range 9 at x 10, y 64, z -3, half is 4 and the box spans x 6 to 15, y 64 to 66 and
        // z -7 to 2; the +1 on the upper bounds covers the far side of the edge blocks.
        int half = getRange() / 2;
        BlockPos pos = m_58899_();
        return new AABB(pos.m_123341_() - half, pos.m_123342_(), pos.m_123343_() - half,
                pos.m_123341_() + half + 1, pos.m_123342_() + 2, pos.m_123343_() + half + 1);
    }

    private int getRange() {
        // Slot 2 sets the size only when it holds a RangeUpgradeItem; any other item, or an empty
        // slot, falls back to UpgradeType.DEFAULT.
        if (m_8020_(2).m_41720_() instanceof RangeUpgradeItem upgrade)
            return upgrade.getTier().getSize();
        return UpgradeType.DEFAULT.getSize();
    }

    // Items

    public boolean checkInventoryFull() {
        // Full means no empty slot from 3 up, even if existing stacks could still grow; with only
        // three slots the loop never runs and the result is true.
        for (int i = 3; i < items.size(); i++)
            if (items.get(i).m_41619_())
                return false;
        return true;
    }

    /**
     * Puts the stack into slots 3 and up, first onto matching stacks, then into empty slots, and
     * returns what did not fit.
     */
    public ItemStack addItemToInventory(ItemStack stack) {
        // All splitting happens on rest, and what remains of it is the return value.
        ItemStack rest = stack.m_41777_();
        // Pass 0 only tops up non-empty slots holding a matching stack, and pass 1 only fills
        // empty slots, so partial stacks fill before new slots are opened. Both loops end as soon
        // as rest is empty.
        for (int pass = 0; pass < 2 && !rest.m_41619_(); pass++) {
            for (int i = 3; i < items.size() && !rest.m_41619_(); i++) {
                ItemStack slot = items.get(i);
                if (pass == 0 ? slot.m_41619_() || !ItemStack.m_150942_(slot, rest) : !slot.m_41619_())
                    continue;
                // The room in a slot is rest.m_41741_() less what the slot holds: with 64 there,
                // 50 in the slot and 20 in rest, 14 move and 6 go on to the next slot.
                int move = Math.min(rest.m_41613_(), rest.m_41741_() - slot.m_41613_());
                if (move > 0) {
                    // Splitting moved off rest shrinks rest, which is what lets the loops end.
                    ItemStack moved = rest.m_41620_(move);
                    addItem(moved, i);
                }
            }
        }
        // A stack that was fully placed returns the shared empty constant rather than the emptied
        // rest.
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    /**
     * No item or size check here: an empty slot takes stack.m_41777_() and a filled one grows by
     * stack's count, so callers check canMergeItems or cap the amount first.
     */
    public void addItem(ItemStack stack, int slot) {
        if (items.get(slot).m_41619_())
            items.set(slot, stack.m_41777_());
        else
            items.get(slot).m_41769_(stack.m_41613_());
        m_6596_();
    }

    /**
     * An empty target accepts anything; otherwise the stacks must pass m_150942_ and fit together:
     * 15 plus 1 fits a limit of 16, 16 plus 1 does not.
     */
    public boolean canMergeItems(ItemStack target, ItemStack stack) {
        if (target.m_41619_())
            return true;
        return ItemStack.m_150942_(target, stack) && target.m_41613_() + stack.m_41613_() <= target.m_41741_();
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        return items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int index) {
        // Returns the stored stack itself, which fillDrainTank changes in place.
        return items.get(index);
    }

    @Override
    public ItemStack m_7407_(int index, int count) {
        // Splits count items off the stored stack and marks the machine changed; m_8016_ below
        // takes the whole stack without that mark.
        ItemStack stack = items.get(index).m_41620_(count);
        m_6596_();
        return stack;
    }

    @Override
    public ItemStack m_8016_(int index) {
        ItemStack stack = items.get(index);
        items.set(index, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        items.set(index, stack);
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        // Valid only while this object is still the block entity at its position and m_20275_ from
        // the block centre stays within 64; the menu test finds 8 blocks passing and 8.1 failing,
        // which fits 8 squared being 64.
        if (f_58857_.m_7702_(f_58858_) != this) return false;
        return player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public void m_6211_() {
        Collections.fill(items, ItemStack.f_41583_);
    }

    @Override
    public int[] m_7071_(Direction side) {
        // Which slots a side exposes, and whether a slot may move through a side below, is decided
        // by Utils from slotConfig and sideConfig.
        return Utils.getSlotDisplace(this, side);
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction side) {
        // Insertion needs a side; with a null side nothing goes in.
        return side != null && Utils.canDisplace(this, side, index, true, false);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction side) {
        return Utils.canDisplace(this, side, index, false, false);
    }

    // Fluids: tank 0 biofuel, 1 milk, 2 honey

    private FluidTank getTank(int tank) {
        // Index 0 is biofuel, 1 is milk, and every other index, including out-of-range ones, falls
        // to honey.
        return tank == 0 ? biofuelTank : tank == 1 ? milkTank : honeyTank;
    }

    public FluidTank getBiofuelTank() {
        return biofuelTank;
    }

    public FluidTank getMilkTank() {
        return milkTank;
    }

    public FluidTank getHoneyTank() {
        return honeyTank;
    }

    public boolean isMilkTankFull() {
        // Full only when no space is left; a partly filled tank is not full.
        return milkTank.getSpace() <= 0;
    }

    public boolean isHoneyTankFull() {
        return honeyTank.getSpace() <= 0;
    }

    @Override
    public boolean canFill(int tank, FluidStack resource, Direction side) {
        // Only the side configuration decides here; the tank's own fluid filter still applies when
        // fill runs.
        return Utils.canDisplace(this, side, tank, true, true);
    }

    @Override
    public int fill(int tank, FluidStack resource, IFluidHandler.FluidAction action) {
        return getTank(tank).fill(resource, action);
    }

    @Override
    public boolean canDrain(int tank, int maxDrain, Direction side) {
        return Utils.canDisplace(this, side, tank, false, true);
    }

    @Override
    public FluidStack drain(int tank, FluidStack resource, IFluidHandler.FluidAction action) {
        return getTank(tank).drain(resource, action);
    }

    @Override
    public FluidStack drain(int tank, int maxDrain, IFluidHandler.FluidAction action) {
        return getTank(tank).drain(maxDrain, action);
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return getTank(tank).getFluid();
    }

    @Override
    public int getTankCapacity(int tank) {
        return getTank(tank).getCapacity();
    }

    @Override
    public boolean isFluidValid(int tank, @NotNull FluidStack stack) {
        return getTank(tank).isFluidValid(stack);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Item and fluid handlers exist only per side; a null side falls through to BlockEntity's
        // own capabilities.
        if (side != null && cap == ForgeCapabilities.ITEM_HANDLER)
            return itemHandlers[side.m_122411_()].cast();
        if (side != null && cap == ForgeCapabilities.FLUID_HANDLER)
            return fluidHandlers[side.m_122411_()].cast();
        return super.getCapability(cap, side);
    }

    // Side configuration

    public int getNumberOfSlotColor() {
        // Matches the entries createSlotConfig writes: three shared ones, plus one for inventory
        // machines or three for fluid machines.
        return machineType == MachineType.MACHINE_FLUID ? 6 : machineType == MachineType.MACHINE_INVENTORY ? 4 : 3;
    }

    /**
     * Default groups: biofuel (tank and bucket) in, empty bucket out, and the machine type's own
     * inputs and outputs.
     */
    protected void createSlotConfig() {
        // index reaches 3 after the shared entries; only entries followed by another use index++,
        // so the last entry of each branch stays inside the array.
        slotConfig = new SlotConfig[getNumberOfSlotColor()];
        int index = 0;
        slotConfig[index] = new SlotConfig(index++, 0, new int[]{0}, true, true);
        slotConfig[index] = new SlotConfig(index++, 0, new int[]{0}, true);
        slotConfig[index] = new SlotConfig(index++, 0, new int[]{1}, false);
        sideConfig.getAllInputIndexes().add(new int[]{0});
        sideConfig.getAllOutputIndexes().add(new int[]{0});

        if (machineType == MachineType.MACHINE_INVENTORY) {
            // One output group covering all twelve inventory slots, 3 to 14.
            slotConfig[index] = new SlotConfig(index, 1, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}, false);
            sideConfig.getAllOutputIndexes().add(new int[]{1});
            sideConfig.getAllOutputIndexes().add(new int[]{0, 1});
        } else if (machineType == MachineType.MACHINE_FLUID) {
            // Slots 3 and 5 are the bottle and bucket inputs and 4 and 6 their outputs, as in
            // fillDrainTank; {1, 2} are getTank's milk and honey indexes, flagged with the same
            // trailing true as the biofuel tank entry.
            slotConfig[index] = new SlotConfig(index++, 1, new int[]{3, 5}, true);
            slotConfig[index] = new SlotConfig(index++, 1, new int[]{4, 6}, false);
            slotConfig[index] = new SlotConfig(index, 2, new int[]{1, 2}, false, true);
            sideConfig.getAllInputIndexes().add(new int[]{1});
            sideConfig.getAllInputIndexes().add(new int[]{0, 1});
            sideConfig.getAllOutputIndexes().add(new int[]{1});
            sideConfig.getAllOutputIndexes().add(new int[]{2});
            sideConfig.getAllOutputIndexes().add(new int[]{0, 1, 2});
        }
    }

    public Stream<SlotConfig> getSlotConfig() {
        return Arrays.stream(slotConfig);
    }

    public SideConfig getSideConfig() {
        return sideConfig;
    }

    // State

    public MachineType getMachineType() {
        return machineType;
    }

    public boolean isPowered() {
        return powered;
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
        m_6596_();
    }

    public int getPoweredMode() {
        return poweredMode;
    }

    public void setPoweredMode(int poweredMode) {
        this.poweredMode = poweredMode;
        m_6596_();
    }

    public boolean isRenderWorkingArea() {
        return renderWorkingArea;
    }

    public void setRenderWorkingArea(boolean renderWorkingArea) {
        this.renderWorkingArea = renderWorkingArea;
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Items, the three tanks under their names, poweredMode, and one tag per side keyed by
        // "side" plus m_122411_() are written; tickCounter, powered and renderWorkingArea are not.
        ContainerHelper.m_18973_(compound, items);
        compound.m_128365_("biofuel", biofuelTank.writeToNBT(new CompoundTag()));
        compound.m_128365_("milk", milkTank.writeToNBT(new CompoundTag()));
        compound.m_128365_("honey", honeyTank.writeToNBT(new CompoundTag()));
        compound.m_128405_("poweredMode", poweredMode);
        for (SideConfig.Side side : sideConfig.getSides())
            compound.m_128365_("side" + side.getSide().m_122411_(), side.saveNBT(new CompoundTag()));
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // Reads back under the same keys and in the same shape, into the tanks and sides built by
        // the constructor.
        ContainerHelper.m_18980_(compound, items);
        biofuelTank.readFromNBT(compound.m_128469_("biofuel"));
        milkTank.readFromNBT(compound.m_128469_("milk"));
        honeyTank.readFromNBT(compound.m_128469_("honey"));
        poweredMode = compound.m_128451_("poweredMode");
        for (SideConfig.Side side : sideConfig.getSides())
            side.loadNBT(compound.m_128469_("side" + side.getSide().m_122411_()));
    }
}
