// Stand-in for the tooltip overlay's IWailaCommonRegistration (not the real API): takes server-data providers.
package snownee.jade.api;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface IWailaCommonRegistration {
    void registerEntityDataProvider(IServerDataProvider<Entity> provider, Class<? extends Entity> entityClass);

    void registerBlockDataProvider(IServerDataProvider<BlockEntity> provider, Class<? extends BlockEntity> blockEntityClass);
}
