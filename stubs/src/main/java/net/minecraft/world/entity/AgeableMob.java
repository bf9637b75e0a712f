// Stand-in for net.minecraft.world.entity.AgeableMob (not the real game): age, babies below 0, growing up.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class AgeableMob extends Mob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public int m_146764_() { return age; }
    public void m_146762_(int age) { this.age = age; }
    public boolean m_6162_() { return age < 0; }
    public void m_6863_(boolean baby) { m_146762_(baby ? -24000 : 0); }
    public float m_6134_() { return m_6162_() ? 0.5f : 1f; }

    // Moves a baby's age toward adulthood by the given ticks, never past 0.
    public void m_146758_(int ticks) {
        // Ticks here; Minecraft's ageUp takes seconds and multiplies them by 20.
        if (age < 0) m_146762_(Math.min(0, age + ticks));
    }

    public void aiStep() {
        super.aiStep();
        if (age < 0) age++;
        else if (age > 0) age--;
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.m_128405_("Age", age);
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        age = tag.m_128451_("Age");
    }
}
