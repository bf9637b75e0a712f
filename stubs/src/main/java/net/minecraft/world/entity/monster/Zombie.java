// Stand-in for net.minecraft.world.entity.monster.Zombie (not the real game): a hostile, non-ageable mob that drops its equipment.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Zombie extends Mob {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        f_21364_ = 5;
    }

    public Zombie(Level level) {
        this(EntityType.f_20501_, level);
    }
}
