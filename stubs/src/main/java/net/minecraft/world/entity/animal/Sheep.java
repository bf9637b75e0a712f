// Stand-in for net.minecraft.world.entity.animal.Sheep (not the real game): an animal shearable once for white wool.
package net.minecraft.world.entity.animal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.IForgeShearable;

public class Sheep extends Animal implements IForgeShearable {
    private boolean sheared;

    public Sheep(EntityType<? extends Sheep> type, Level level) {
        super(type, level);
    }

    public Sheep(Level level) {
        this(EntityType.f_20520_, level);
    }

    public float m_21233_() { return 8f; }

    public boolean isShearable(ItemStack item, Level level, BlockPos pos) {
        return m_6084_() && !sheared && !m_6162_();
    }

    // Shears the sheep: 1 to 3 white wool.
    public List<ItemStack> onSheared(Player player, ItemStack item, Level level, BlockPos pos, int fortune) {
        sheared = true;
        List<ItemStack> drops = new ArrayList<>();
        // Minecraft shears only on the server, gives wool of the sheep's own colour and makes one
        // stack per piece, where this stub makes a single stack.
        drops.add(new ItemStack(Items.f_41870_, 1 + m_217043_().m_188503_(3)));
        return drops;
    }

    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.m_128379_("Sheared", sheared);
    }

    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        sheared = tag.m_128471_("Sheared");
    }
}
