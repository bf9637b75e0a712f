// Stand-in for net.minecraft.world.entity.animal.goat.Goat (not the real game): a milkable animal fed with wheat.
package net.minecraft.world.entity.animal.goat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Goat extends Animal {
    public Goat(EntityType<? extends Goat> type, Level level) {
        super(type, level);
    }

    public Goat(Level level) {
        this(EntityType.f_147035_, level);
    }

    public float m_21233_() { return 10f; }
}
