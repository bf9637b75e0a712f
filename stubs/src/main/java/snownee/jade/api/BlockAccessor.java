// Stand-in for the tooltip overlay's BlockAccessor (not the real API): the looked-at block and its server data.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;

public interface BlockAccessor {
    CompoundTag getServerData();
}
