// Stand-in for net.minecraft.world.level.storage.loot.LootTables (not the real game): the server's loot tables by id, with plain built-in ones.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable.Entry;
import net.minecraft.world.level.storage.loot.LootTable.Pool;

public class LootTables {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /**
     * Only these few tables exist, and they are fixed in code; the game loads every table from
     * data packs.
     */
    public LootTables() {
        add("entities/cow", new Pool(new Entry("leather", 1, 0, 0, 2, true)), new Pool(new Entry("beef", 1, 0, 1, 3, true)));
        add("entities/chicken", new Pool(new Entry("feather", 1, 0, 0, 2, true)), new Pool(new Entry("chicken", 1, 0, 1, 1, true)));
        add("entities/sheep", new Pool(new Entry("mutton", 1, 0, 1, 2, true)));
        add("entities/parrot", new Pool(new Entry("feather", 1, 0, 1, 2, true)));
        add("entities/zombie", new Pool(new Entry("rotten_flesh", 1, 0, 0, 2, true)));
        add("gameplay/fishing", new Pool(new Entry("cod", 60, -1, 1, 1, false), new Entry("salmon", 25, -1, 1, 1, false),
                new Entry("name_tag", 1, 2, 1, 1, false)));
    }

    private void add(String path, Pool... pools) {
        tables.put(new ResourceLocation("minecraft", path), new LootTable(pools));
    }

    public LootTable m_79217_(ResourceLocation id) {
        return tables.getOrDefault(id, LootTable.f_79105_);
    }
}
