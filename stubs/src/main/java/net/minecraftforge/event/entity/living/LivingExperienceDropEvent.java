// Stand-in for Forge's LivingExperienceDropEvent (not the real loader): lets listeners change dropped experience.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class LivingExperienceDropEvent extends LivingEvent {
    private int droppedExperience;

    /**
     * There is no setter and the attacking player is ignored, unlike Forge, whose listeners can
     * call setDroppedExperience.
     */
    public LivingExperienceDropEvent(LivingEntity entity, Player attackingPlayer, int originalExperience) {
        super(entity);
        this.droppedExperience = originalExperience;
    }

    public int getDroppedExperience() { return droppedExperience; }
}
