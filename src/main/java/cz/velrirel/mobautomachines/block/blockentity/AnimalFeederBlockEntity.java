/*
 * Pairs breedable animals in the box and feeds each pair from the machine inventory. work()
 * abandons the run when the box is crowded, filters the animals, and groups them by exact runtime
 * class. It then splits each group into consecutive pairs and, for each pair, looks for food both
 * accept in slots 3 and up. A pair that finds food and fuel gets m_27595_(null) on both parents
 * and loses one item from each chosen stack.
 */
package cz.velrirel.mobautomachines.block.blockentity;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.util.MachineType;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class AnimalFeederBlockEntity extends MainBlockEntity {

    public AnimalFeederBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(MachineType.MACHINE_INVENTORY, Registration.ANIMAL_FEEDER_BE.get(), blockPos, blockState);
    }

    @Override
    public void work() {

        List<Animal> animals = f_58857_.m_45976_(Animal.class, getAabb());

        // The cap is 10 animals per unit of m_82362_() times m_82376_(). A box measuring 5 and 3
        // allows 150 animals, so 151 skip the whole run.
        if (animals.size() > getAabb().m_82362_() * getAabb().m_82376_() * 10) // max 10 animals per block of the X*Y area
            return;

        // Keeps only animals whose m_146764_() is 0 and that also pass m_5957_().
        animals.removeIf(animal -> animal.m_146764_() != 0 || !animal.m_5957_());

        animals.stream()
                .collect(Collectors.groupingBy(Object::getClass)) // grouping animals by class
                .entrySet().stream()
                .map(e -> {
                    // Copies the group into an ArrayList so the pairing step below can index it
                    // through l::get.
                    final List<Animal> c = new ArrayList<>();
                    c.addAll(e.getValue());
                    return c;
                })
                .forEach(l -> IntStream.range(0, l.size()) // splitting animals in pairs
                        .boxed()
                        .collect(Collectors.groupingBy(index -> index / 2))
                        .values()
                        .stream()
                        .map(indices -> indices.stream().map(l::get).collect(Collectors.toList()))

                        .forEach(a -> {
                            // Index / 2 pairs indices 0-1, 2-3 and so on. In a group of 5, index 4
                            // forms a lone list of size 1 and is skipped here.
                            if (a.size() == 2) {
                                Animal parent1 = a.get(0);
                                Animal parent2 = a.get(1);

                                ItemStack firstStack = ItemStack.f_41583_;
                                ItemStack secondStack = ItemStack.f_41583_;

                                // iterate from first slot of output
                                for (int i = 3; i < m_6643_(); i++) {
                                    ItemStack stack = m_8020_(i);

                                    if (stack.m_41619_())
                                        continue;

                                    if (parent1.m_6898_(stack) && parent2.m_6898_(stack)) { // if stack is food for both parents

                                        // A first stack holding a single item waits for a later
                                        // matching stack. For example, slot 3 with 1 item and slot
                                        // 5 with 4 items give first = slot 3 and second = slot 5.
                                        if (!firstStack.m_41619_()) {
                                            secondStack = stack; // set second stack variable
                                            break;
                                        }

                                        // check for first stack with count of at least 2
                                        firstStack = stack;

                                        // A stack of 2 or more feeds both parents alone. It
                                        // becomes both references and so loses two items in the
                                        // shrink below.
                                        if (firstStack.m_41613_() >= 2) {
                                            secondStack = firstStack;
                                            break;
                                        }
                                    }
                                }

                                // if there are some food present
                                if (!firstStack.m_41619_() && !secondStack.m_41619_()) {

                                    // This return leaves only the lambda for the current pair, so
                                    // later pairs still call drainBiofuel().
                                    if (!drainBiofuel())
                                        return;

                                    parent1.m_27595_(null);
                                    parent2.m_27595_(null);

                                    // shrinking stacks
                                    firstStack.m_41774_(1);
                                    secondStack.m_41774_(1);
                                }
                            }
                        }));
    }

    @Override
    public int timer() {return 200;}

    @Override
    public int useBiofuelPerWork() {return 25;}
}
