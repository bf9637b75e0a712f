// Stand-in for net.minecraft.server.MinecraftServer (not the real game): holds the loot tables and the recipe manager.
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.storage.loot.LootTables;

public class MinecraftServer {
    private final LootTables lootTables = new LootTables();
    private final RecipeManager recipeManager = new RecipeManager();

    public LootTables m_129898_() {
        return lootTables;
    }

    public RecipeManager m_129894_() {
        return recipeManager;
    }
}
