// Stand-in for net.minecraft.server.level.ServerLevel (not the real game): the server's level.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false, server.m_129894_());
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }
}
