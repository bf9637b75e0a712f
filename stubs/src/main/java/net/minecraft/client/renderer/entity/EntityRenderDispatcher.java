// Stand-in for net.minecraft.client.renderer.entity.EntityRenderDispatcher (not the real game): the player skin renderers; other entities draw nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    private final Map<String, LivingEntityRenderer<Player, EntityModel<Player>>> skins = new LinkedHashMap<>();

    public EntityRenderDispatcher() {
        skins.put("default", new LivingEntityRenderer<>(new EntityModel<>()));
        skins.put("slim", new LivingEntityRenderer<>(new EntityModel<>()));
    }

    public Map<String, LivingEntityRenderer<Player, EntityModel<Player>>> getSkinMap() {
        return skins;
    }

    public void m_114468_(boolean renderShadow) {
    }

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        // Only players are drawn here, each through the "default" renderer; the game draws any
        // entity and picks a player's renderer by its skin model.
        if (entity instanceof Player player) {
            pose.m_85836_();
            pose.m_85837_(x, y, z);
            skins.get("default").m_7392_(player, yaw, partialTick, pose, buffers, light);
            pose.m_85849_();
        }
    }
}
