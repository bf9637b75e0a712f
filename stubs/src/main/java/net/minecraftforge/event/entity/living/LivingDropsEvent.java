// Stand-in for Forge's LivingDropsEvent (not the real loader): lets listeners change a death's drops.
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;

public class LivingDropsEvent extends LivingEvent {
    /**
     * Source, drops, looting level and recentlyHit are ignored here, unlike Forge, which keeps
     * them for getters.
     */
    public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) {
        super(entity);
    }
}
