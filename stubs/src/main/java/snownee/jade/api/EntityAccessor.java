// Stand-in for the tooltip overlay's EntityAccessor (not the real API): the looked-at entity and its server data.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;

public interface EntityAccessor {
    CompoundTag getServerData();
}
