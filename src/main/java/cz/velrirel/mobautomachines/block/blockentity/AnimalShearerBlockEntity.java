/*
 * Collects items into the machine inventory from hives and mobs in the box. work() first scans
 * every block position for hives at f_49564_ 5 or more, giving 3 of Items.f_42784_ each. It then
 * shears IForgeShearable mobs and, on a random roll, takes one Items.f_42402_ from a Chicken or
 * Parrot. Each yield costs one drainBiofuel() call, and the run ends as soon as addItemToInventory
 * returns a non-empty leftover.
 */
package cz.velrirel.mobautomachines.block.blockentity;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.util.MachineType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IForgeShearable;

public class AnimalShearerBlockEntity extends MainBlockEntity {

    public AnimalShearerBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(MachineType.MACHINE_INVENTORY, Registration.ANIMAL_SHEARER_BE.get(), blockPos, blockState);
    }

    @Override
    public void work() {

        // Returns before any scanning when checkInventoryFull() is true.
        if (checkInventoryFull())
            return;

        for (int x = (int) getAabb().f_82288_; x < (int) getAabb().f_82291_; ++x)
            for (int y = (int) getAabb().f_82289_; y < (int) getAabb().f_82292_; ++y)
                for (int z = (int) getAabb().f_82290_; z < (int) getAabb().f_82293_; ++z) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState blockstate = f_58857_.m_8055_(pos);

                    if (blockstate.m_60734_() instanceof BeehiveBlock beehiveBlock) {
                        int honeyLevel = blockstate.m_61143_(BeehiveBlock.f_49564_);

                        if (honeyLevel >= 5) {

                            // Fuel is checked before any items are made, so a hive without fuel
                            // keeps its honey level and the scan continues.
                            if (!drainBiofuel())
                                continue;

                            ItemStack honeyComb = new ItemStack(Items.f_42784_, 3);
                            ItemStack ret = addItemToInventory(honeyComb);

                            // The hive is reset by m_49590_ even when part of the 3 items did not
                            // fit. The return that follows then ends work() without using the
                            // leftover here.
                            beehiveBlock.m_49590_(m_58904_(), blockstate, pos);
                            if (!ret.m_41619_())
                                return;
                        }
                    }
                }

        for (Mob entity : f_58857_.m_45976_(Mob.class, getAabb())) {
            if (entity instanceof IForgeShearable target) {

                // Built from the mob's coordinates, and passed to both isShearable and onSheared.
                BlockPos pos = new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());

                // Shearing uses an empty tool stack and, in onSheared below, a null player and fortune 0.
                if (target.isShearable(ItemStack.f_41583_, entity.f_19853_, pos)) {

                    // The fuel check comes after isShearable, so mobs that cannot be sheared cost
                    // nothing.
                    if (!drainBiofuel())
                        continue;

                    List<ItemStack> drops = target.onSheared(null, ItemStack.f_41583_, f_58857_, pos, 0);

                    // Drops are added one at a time. A leftover stops the run, so drops later in
                    // the list are not added.
                    for (ItemStack d : drops) {
                        ItemStack ret = addItemToInventory(d);
                        if (!ret.m_41619_())
                            return;
                    }

                }

            } else if (entity instanceof Chicken) {
                // Chickens are reached only when they are not IForgeShearable. A feather is given
                // when m_188503_(15) on the mob's m_217043_() returns 0, and fuel is drained only
                // after that roll succeeds.
                if (entity.m_217043_().m_188503_(15) == 0) {

                    if (!drainBiofuel())
                        continue;

                    ItemStack feather = new ItemStack(Items.f_42402_, 1);
                    ItemStack ret = addItemToInventory(feather);

                    if (!ret.m_41619_())
                        return;
                }
            } else if (entity instanceof Parrot) {

                // Same as the chicken case, but the roll uses a bound of 30 instead of 15.
                if (entity.m_217043_().m_188503_(30) == 0) {

                    if (!drainBiofuel())
                        continue;

                    ItemStack feather = new ItemStack(Items.f_42402_, 1);
                    ItemStack ret = addItemToInventory(feather);

                    if (!ret.m_41619_())
                        return;
                }
            }
        }
    }

    @Override
    public int timer() {return 200;}

    @Override
    public int useBiofuelPerWork() {return 25;}
}
