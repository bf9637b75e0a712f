/*
 * Shows how many seconds remain until a MainBlockEntity's next action in Jade. The server computes
 * the value into the "nexttick" key, and the client prints it only when that key is present.
 */
package cz.velrirel.mobautomachines.api.jade;

import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public class MainBlockComponentProvider implements IBlockComponentProvider, IServerDataProvider<BlockEntity> {
    public final static MainBlockComponentProvider INSTANCE = new MainBlockComponentProvider();

    @Override
    public ResourceLocation getUid() {
        return new ResourceLocation("mobautomachines", "jade_next_tick");
    }


    @Override
    public void appendServerData(CompoundTag tag, ServerPlayer player, Level level, BlockEntity target, boolean showDetails) {
        // The cast relies on this provider being registered only for MainBlockEntity in
        // MobUtilitiesJade.
        MainBlockEntity blockEntity = (MainBlockEntity) target;
        // A timer of zero or less writes nothing, so no tooltip line appears.
        if (blockEntity.timer() > 0) {
            // With integer division the result is remaining/20 + 1, so it stays above 0 while
            // ticks remain; for example timer 100 and tickCounter 35 give (65 + 20) / 20 = 4.
            tag.m_128405_("nexttick", (blockEntity.timer()-blockEntity.tickCounter+20)/20);
        }
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        // The key is present only when the server wrote it.
        if(accessor.getServerData().m_128441_("nexttick")) {
            tooltip.add(Component.m_237110_("text.mobautomachines.jade.next_tick", accessor.getServerData().m_128451_("nexttick")));
        }
    }
}
