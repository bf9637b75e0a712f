// Stand-in for net.minecraft.world.entity.npc.Villager (not the real game): an ageable villager with profession and level.
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    private VillagerData data = new VillagerData("none", 1);

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public Villager(Level level) {
        this(EntityType.f_20492_, level);
    }

    public VillagerData m_7141_() { return data; }
    public void m_34375_(VillagerData data) { this.data = data; }

    // Whether the villager's trade level is shown: only villagers with a profession have one.
    public boolean m_7826_() { return !"none".equals(data.m_35571_()); }

    protected Component m_5677_() {
        return m_7826_() ? Component.m_237115_(m_6095_().m_20675_() + "." + data.m_35571_()) : super.m_5677_();
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        CompoundTag d = new CompoundTag();
        // Minecraft writes this tag through a codec that also stores the villager type and keeps
        // the profession as a namespaced id.
        d.m_128359_("profession", data.m_35571_());
        d.m_128405_("level", data.m_35576_());
        tag.m_128365_("VillagerData", d);
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.m_128441_("VillagerData")) {
            CompoundTag d = tag.m_128469_("VillagerData");
            data = new VillagerData(d.m_128461_("profession"), d.m_128451_("level"));
        }
    }
}
