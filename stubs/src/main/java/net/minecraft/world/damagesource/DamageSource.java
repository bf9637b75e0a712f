// Stand-in for net.minecraft.world.damagesource.DamageSource (not the real game): what hurt an entity and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld");

    private final Entity entity, directEntity;

    public DamageSource(String msgId) {
        this(msgId, null, null);
    }

    /**
     * Ignores msgId, unlike the game, which keeps it as the source's message id.
     */
    private DamageSource(String msgId, Entity entity, Entity directEntity) {
        this.entity = entity;
        this.directEntity = directEntity;
    }

    public static DamageSource m_19344_(Player player) { return new DamageSource("player", player, player); }

    public Entity m_7639_() { return entity; }
    public Entity m_7640_() { return directEntity; }
}
