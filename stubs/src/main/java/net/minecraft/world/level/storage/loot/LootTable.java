// Stand-in for net.minecraft.world.level.storage.loot.LootTable (not the real game): pools of weighted item entries; the killer's looting adds items.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable();

    private final List<Pool> pools;

    public LootTable(Pool... pools) {
        this.pools = List.of(pools);
    }

    public List<ItemStack> m_230922_(LootContext context) {
        int looting = context.getParamOrNull(LootContextParams.f_81458_) instanceof LivingEntity killer ? EnchantmentHelper.m_44930_(killer) : 0;
        List<ItemStack> drops = new ArrayList<>();
        // Each pool rolls exactly once here; the game's pools roll a set number of times, plus
        // bonus rolls from luck.
        for (Pool pool : pools) {
            Entry entry = pool.pick(context.getLuck(), context.getRandom());
            if (entry == null) continue;
            RandomSource random = context.getRandom();
            int count = entry.min + random.m_188503_(entry.max - entry.min + 1);
            // Looting is added by the table itself here; in the game, a loot function on the entry
            // adds it.
            if (entry.lootingBonus) count += Math.round(looting * random.m_188501_());
            Item item = entry.item();
            for (int left = count; left > 0; left -= item.m_41459_()) drops.add(new ItemStack(item, Math.min(left, item.m_41459_())));
        }
        return drops;
    }

    // One item kind: its weight (raised by quality times luck), count range and whether looting adds to it.
    public record Entry(String id, int weight, int quality, int min, int max, boolean lootingBonus) {
        Item item() {
            return Items.byId(new ResourceLocation(id));
        }
    }

    // One roll, choosing among its entries by weight.
    public record Pool(Entry... entries) {
        Entry pick(float luck, RandomSource random) {
            int total = 0;
            for (Entry e : entries) total += weight(e, luck);
            if (total <= 0) return null;
            int r = random.m_188503_(total);
            for (Entry e : entries) if ((r -= weight(e, luck)) < 0) return e;
            return null;
        }

        private static int weight(Entry e, float luck) {
            return Math.max(0, (int) Math.floor(e.weight + e.quality * luck));
        }
    }
}
