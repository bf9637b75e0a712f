// Stand-in for net.minecraft.world.entity.npc.VillagerData (not the real game): a villager's profession and level.
package net.minecraft.world.entity.npc;

public class VillagerData {
    private final String profession;
    private final int level;

    /**
     * The game also keeps a villager type.
     */
    public VillagerData(String profession, int level) {
        this.profession = profession;
        this.level = level;
    }

    public String m_35571_() { return profession; }
    public int m_35576_() { return level; }
}
