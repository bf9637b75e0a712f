// Stand-in for net.minecraftforge.common.util.FakePlayer (not the real loader): a server player that no one controls.
package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stat;

public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public void m_36246_(Stat<?> stat) {}
}
