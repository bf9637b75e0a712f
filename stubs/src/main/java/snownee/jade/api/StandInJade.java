// Stand-in for the tooltip overlay's runtime (not the real one): runs a plugin's registrations, keeps the providers and builds tooltips.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import snownee.jade.api.config.IPluginConfig;

public class StandInJade implements IWailaCommonRegistration, IWailaClientRegistration {
    public final List<Map.Entry<IServerDataProvider<Entity>, Class<? extends Entity>>> entityData = new ArrayList<>();
    public final List<Map.Entry<IServerDataProvider<BlockEntity>, Class<? extends BlockEntity>>> blockData = new ArrayList<>();
    public final List<Map.Entry<IEntityComponentProvider, Class<? extends Entity>>> entityComponents = new ArrayList<>();
    public final List<Map.Entry<IBlockComponentProvider, Class<? extends Block>>> blockComponents = new ArrayList<>();
    private final IPluginConfig config = new IPluginConfig() {};

    public static StandInJade run(IWailaPlugin plugin) {
        StandInJade jade = new StandInJade();
        plugin.register(jade);
        plugin.registerClient(jade);
        return jade;
    }

    /** Looking at an entity: server data first, then the tooltip components on that data. */
    public List<Component> tooltip(Entity entity, ServerPlayer player) {
        CompoundTag data = new CompoundTag();
        for (var e : entityData) {
            // showDetails is always false here, and for a block entity too, whereas the real
            // overlay passes whether the player has asked for extra details.
            if (e.getValue().isInstance(entity)) e.getKey().appendServerData(data, player, entity.m_20193_(), entity, false);
        }
        ITooltip tooltip = new ITooltip();
        for (var e : entityComponents) {
            // Each component gets an accessor that only returns the server data built above, with
            // no round trip between server and client as in the real overlay.
            if (e.getValue().isInstance(entity)) e.getKey().appendTooltip(tooltip, () -> data, config);
        }
        return tooltip.lines;
    }

    /** Looking at a block entity's block: server data by block entity class, components by block class. */
    public List<Component> tooltip(BlockEntity blockEntity, ServerPlayer player) {
        CompoundTag data = new CompoundTag();
        for (var e : blockData) {
            if (e.getValue().isInstance(blockEntity)) e.getKey().appendServerData(data, player, blockEntity.m_58904_(), blockEntity, false);
        }
        Block block = blockEntity.m_58900_().m_60734_();
        ITooltip tooltip = new ITooltip();
        for (var e : blockComponents) {
            if (e.getValue().isInstance(block)) e.getKey().appendTooltip(tooltip, () -> data, config);
        }
        return tooltip.lines;
    }

    @Override
    public void registerEntityDataProvider(IServerDataProvider<Entity> provider, Class<? extends Entity> entityClass) {
        entityData.add(Map.entry(provider, entityClass));
    }

    @Override
    public void registerBlockDataProvider(IServerDataProvider<BlockEntity> provider, Class<? extends BlockEntity> blockEntityClass) {
        blockData.add(Map.entry(provider, blockEntityClass));
    }

    @Override
    public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entityClass) {
        entityComponents.add(Map.entry(provider, entityClass));
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        blockComponents.add(Map.entry(provider, blockClass));
    }
}
