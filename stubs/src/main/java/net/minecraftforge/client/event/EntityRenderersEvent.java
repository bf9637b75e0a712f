// Stand-in for Forge's entity renderer events (not the real loader): adding layers to the player skin renderers.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    /**
     * Only the player skin renderers can be reached here; the game's event also gives renderers by
     * entity type and the entity model set.
     */
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, ? extends LivingEntityRenderer<? extends Player, ? extends EntityModel<? extends Player>>> skins;

        public AddLayers(Map<String, ? extends LivingEntityRenderer<? extends Player, ? extends EntityModel<? extends Player>>> skins) {
            this.skins = skins;
        }

        public Set<String> getSkins() { return skins.keySet(); }

        @SuppressWarnings("unchecked")
        public <R extends LivingEntityRenderer<? extends Player, ? extends EntityModel<? extends Player>>> R getSkin(String skinName) {
            return (R) skins.get(skinName);
        }
    }
}
