// Stand-in for net.minecraft.world.entity.Mob (not the real game): NoAI, experience reward, equipment drop chances.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    protected int f_21364_;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public boolean m_21525_() { return noAi; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }

    /**
     * Minecraft adds 1 to 3 for each worn or held item that is not a certain drop when the base
     * reward is above zero; this stub returns the base alone.
     */
    public int m_213860_() { return f_21364_; }

    // Drops worn and held items: a chance above 1 always drops, otherwise only when hit recently, raised by looting.
    protected void dropCustomDeathLoot(DamageSource source, int looting, boolean recentlyHit) {
        super.dropCustomDeathLoot(source, looting, recentlyHit);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            float chance = dropChances.getOrDefault(slot, 0.085f);
            // Minecraft also never drops items that carry the Curse of Vanishing.
            if (!stack.m_41619_() && (chance > 1f || (recentlyHit && m_217043_().m_188501_() - looting * 0.01f < chance))) {
                m_19983_(stack);
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.m_128379_("NoAI", noAi);
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        noAi = tag.m_128471_("NoAI");
    }
}
