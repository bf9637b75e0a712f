// Stand-in for the tooltip overlay's IServerDataProvider (not the real API): writes server-side data for the tooltip.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public interface IServerDataProvider<T> {
    ResourceLocation getUid();

    void appendServerData(CompoundTag data, ServerPlayer player, Level level, T target, boolean showDetails);
}
