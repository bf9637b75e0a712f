/*
 * Rolls the loot table BuiltInLootTables.f_78720_ for matching fluid blocks in the box and stores
 * the results in the machine inventory. work() builds one fake player, one FishingHook and one
 * Items.f_42523_ stack per run and reuses them for every roll. For each block whose fluid state
 * matches FluidTags.f_13131_, it drains biofuel and rolls once. The luck field is saved and loaded
 * under the "luck" key and feeds each roll.
 */
package cz.velrirel.mobautomachines.block.blockentity;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.util.MachineType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

public class AutoFisherBlockEntity extends MainBlockEntity {

    /**
     * Passed to every loot context through m_78963_ as a float. It starts at 0 and persists
     * through the save and load overrides below.
     */
    private int luck = 0;

    public AutoFisherBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(MachineType.MACHINE_INVENTORY, Registration.AUTO_FISHER_BE.get(), blockPos, blockState);
    }

    @Override
    protected void m_183515_(CompoundTag compound) {
        // Calls super first so the base machine data is written alongside the "luck" entry.
        super.m_183515_(compound);
        compound.m_128405_("luck", luck);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // Restores the value that m_183515_ wrote under the same "luck" key.
        luck = compound.m_128451_("luck");
    }

    @Override
    public void work() {

        if (checkInventoryFull())
            return;

        // The cast requires f_58857_ to be a ServerLevel. The fake player supplies the random
        // source and the f_81458_ parameter below.
        FakePlayer fakePlayer = FakePlayerFactory.getMinecraft((ServerLevel)f_58857_);
        FishingHook fakeHook = new FishingHook(EntityType.f_20533_, f_58857_);
        ItemStack pStack = new ItemStack(Items.f_42523_);


        // Each matching position is a separate roll: a box with 12 matching fluid blocks drains
        // fuel and rolls up to 12 times per run.
        for (int x = (int) getAabb().f_82288_; x < (int) getAabb().f_82291_; ++x)
            for (int y = (int) getAabb().f_82289_; y < (int) getAabb().f_82292_; ++y)
                for (int z = (int) getAabb().f_82290_; z < (int) getAabb().f_82293_; ++z) {
                    BlockPos pos = new BlockPos(x, y, z);
                    FluidState fluidState = f_58857_.m_6425_(pos);

                    if (fluidState.m_205070_(FluidTags.f_13131_)) {

                        if(drainBiofuel()) {

                            // Sets the hook's m_20182_() position, pStack and the hook as context
                            // parameters. The random source comes from the fake player's
                            // m_217043_(), and luck is converted to float.
                            LootContext.Builder lootContextBuilder = new LootContext.Builder((ServerLevel)f_58857_)
                                    .m_78972_(LootContextParams.f_81460_, fakeHook.m_20182_())
                                    .m_78972_(LootContextParams.f_81463_, pStack).m_78972_(LootContextParams.f_81455_, fakeHook)
                                    .m_230911_(fakePlayer.m_217043_()).m_78963_((float)this.luck);

                            // Adds the fake player as f_81458_ and sets f_81455_ to the same hook
                            // again.
                            lootContextBuilder.m_78972_(LootContextParams.f_81458_, fakePlayer).m_78972_(LootContextParams.f_81455_, fakeHook);
                            LootTable lootTable = f_58857_.m_7654_().m_129898_().m_79217_(BuiltInLootTables.f_78720_);

                            // The builder is finished with parameter set f_81414_ before the table
                            // produces its item list.
                            List<ItemStack> list = lootTable.m_230922_(lootContextBuilder.m_78975_(LootContextParamSets.f_81414_));

                            for (ItemStack d : list) {
                                ItemStack ret = addItemToInventory(d);

                                // Returns when items are left over; that skips the discard below,
                                // leaving the fake hook undiscarded on this path.
                                if (!ret.m_41619_())
                                    return;
                            }
                        }
                    }
                }

        // Reached only when the whole scan finishes without a leftover.
        fakeHook.m_142687_(Entity.RemovalReason.DISCARDED);
    }

    @Override
    public int timer() {return 200;}

    @Override
    public int useBiofuelPerWork() {return 25;}
}
