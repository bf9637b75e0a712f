// Stand-in for net.minecraft.world.item.Items (not the real game): the vanilla items the mod names, and item ids.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    private static final Map<ResourceLocation, Item> VANILLA = new HashMap<>();
    private static final Map<Item, ResourceLocation> VANILLA_IDS = new HashMap<>();

    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42455_ = register("milk_bucket", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42787_ = register("honey_bottle", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42784_ = register("honeycomb", new Item(new Item.Properties()));
    public static final Item f_42402_ = register("feather", new Item(new Item.Properties()));
    public static final Item f_42523_ = register("fishing_rod", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42388_ = register("diamond_sword", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()));
    public static final Item f_42404_ = register("wheat_seeds", new Item(new Item.Properties()));
    public static final Item f_41870_ = register("white_wool", new Item(new Item.Properties()));

    private static Item register(String path, Item item) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        VANILLA.put(id, item);
        VANILLA_IDS.put(item, id);
        return item;
    }

    // Stand-in lookups: vanilla ids here, mod items through the loader's item registry; an unknown
    // vanilla id (an item the mod never names, e.g. a recipe ingredient) becomes a plain item.
    @Nullable
    public static synchronized Item byId(ResourceLocation id) {
        Item item = VANILLA.get(id);
        // The game's item registry does not grow this way: an id it does not know reads as air
        // there.
        if (item == null && id.m_135827_().equals("minecraft")) item = register(id.m_135815_(), new Item(new Item.Properties()));
        return item != null ? item : ForgeRegistries.ITEMS.getValue(id);
    }

    public static synchronized ResourceLocation id(Item item) {
        ResourceLocation id = VANILLA_IDS.get(item);
        return id != null ? id : ForgeRegistries.ITEMS.getKey(item);
    }
}
