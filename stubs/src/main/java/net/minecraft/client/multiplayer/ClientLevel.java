// Stand-in for net.minecraft.client.multiplayer.ClientLevel (not the real game): the client's level (client side, no server).
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(RecipeManager recipeManager) {
        super(true, recipeManager);
    }

    @Override
    public MinecraftServer m_7654_() {
        return null;
    }
}
