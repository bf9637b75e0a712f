// Stand-in for net.minecraft.core.dispenser.DefaultDispenseItemBehavior (not the real game): drops one item in front of the dispenser.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.core.Position;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack m_6115_(BlockSource source, ItemStack stack) {
        // Skips the sound and smoke effects that the game's dispense plays after running the
        // behavior.
        return m_7498_(source, stack);
    }

    protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
        Position p = DispenserBlock.m_52720_(source);
        source.m_7727_().m_7967_(new ItemEntity(source.m_7727_(), p.m_7096_(), p.m_7098_(), p.m_7094_(), stack.m_41620_(1)));
        return stack;
    }
}
