// Stand-in for net.minecraft.world.item.Item (not the real game): an item kind with its properties and use hooks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final CreativeModeTab category;
    private final int maxStackSize;

    public Item(Item.Properties properties) {
        this.category = properties.category;
        this.maxStackSize = properties.maxStackSize;
    }

    public static Item m_41439_(Block block) {
        // Minecraft returns air for a block that has no item; here a new block item is made, and
        // its constructor also records it in BY_BLOCK.
        Item item = BY_BLOCK.get(block);
        // A block nobody made an item for (a vanilla block of the stand-in) gets a plain block item.
        return item != null ? item : new BlockItem(block, new Item.Properties());
    }

    public int m_41459_() { return maxStackSize; }

    // "item.<namespace>.<path>" from the item's registry id.
    public String m_5524_() {
        ResourceLocation id = Items.id(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
        // Minecraft also lists every item in the search tab, which this stub does not.
        if (category != null && category == tab) items.add(m_7968_());
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return stack;
    }

    public int m_8105_(ItemStack stack) { return 0; }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) { }
    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }

    // No sounds are played by the stand-in.
    public SoundEvent m_6023_() { return null; }
    /**
     * In Minecraft, both of these sound methods return a sound event, never null.
     */
    public SoundEvent m_6061_() { return null; }

    @Nullable
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return null;
    }

    public static class Properties {
        CreativeModeTab category;
        int maxStackSize = 64;

        public Properties m_41491_(CreativeModeTab tab) { this.category = tab; return this; }
        public Properties m_41487_(int max) { this.maxStackSize = max; return this; }
        public Properties m_41486_() { return this; }
    }
}
