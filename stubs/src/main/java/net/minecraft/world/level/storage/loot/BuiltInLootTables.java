// Stand-in for net.minecraft.world.level.storage.loot.BuiltInLootTables (not the real game): ids of built-in loot tables.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    public static final ResourceLocation f_78720_ = new ResourceLocation("minecraft", "gameplay/fishing");
}
