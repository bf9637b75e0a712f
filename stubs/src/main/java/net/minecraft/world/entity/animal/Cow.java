// Stand-in for net.minecraft.world.entity.animal.Cow (not the real game): a milkable animal fed with wheat.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Cow extends Animal {
    public Cow(EntityType<? extends Cow> type, Level level) {
        super(type, level);
    }

    public Cow(Level level) {
        this(EntityType.f_20557_, level);
    }

    public float m_21233_() { return 10f; }
}
