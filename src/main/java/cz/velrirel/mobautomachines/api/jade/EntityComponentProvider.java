/*
 * Shows an animal's remaining excrement timer in Jade. On the server, appendServerData copies the
 * tick count into the synced tag under "excrementTime". On the client, appendTooltip reads that
 * key back and prints it in seconds.
 */
package cz.velrirel.mobautomachines.api.jade;

import cz.velrirel.mobautomachines.util.ExcrementEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public class EntityComponentProvider implements IEntityComponentProvider, IServerDataProvider<Entity> {
    public final static EntityComponentProvider INSTANCE = new EntityComponentProvider();

    @Override
    public ResourceLocation getUid() {
        return new ResourceLocation("mobautomachines", "jade_excrement_time");
    }


    @Override
    public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
        // The key is absent for entities that are not ExcrementEntity, so those entities get no
        // tooltip line.
        if(accessor.getServerData().m_128441_("excrementTime")) {
            int excTime = accessor.getServerData().m_128451_("excrementTime");
            // Ticks become seconds at 20 per second, and integer division truncates; for example
            // 59 ticks shows as 2.
            tooltip.add(Component.m_237110_("text.mobautomachines.jade.excrement_time", excTime/20));
        }
    }


    @Override
    public void appendServerData(CompoundTag tag, ServerPlayer player, Level level, Entity entity, boolean showDetails) {
        // The pattern match filters and casts in one step; for any other Animal the tag is left
        // untouched.
        if(entity instanceof ExcrementEntity excrement) {
            tag.m_128405_("excrementTime", excrement.getExcTime());
        }
    }
}
