// Stand-in for net.minecraft.world.entity.animal.Animal (not the real game): love, food and experience of breedable animals.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Animal extends AgeableMob {
    public int f_27554_;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.f_42405_); }
    public boolean m_5957_() { return f_27554_ <= 0; }
    public boolean m_27593_() { return f_27554_ > 0; }

    public void m_27595_(Player player) {
        // The player is ignored here, while Minecraft records them as the cause of the love, saves
        // that cause and shows hearts.
        f_27554_ = 600;
    }

    public int m_213860_() { return 1 + m_217043_().m_188503_(3); }

    public void aiStep() {
        super.aiStep();
        if (m_146764_() != 0) f_27554_ = 0;
        if (f_27554_ > 0) f_27554_--;
    }

    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.m_128405_("InLove", f_27554_);
    }

    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        f_27554_ = tag.m_128451_("InLove");
    }
}
