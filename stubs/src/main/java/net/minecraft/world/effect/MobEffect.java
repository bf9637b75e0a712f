// Stand-in for net.minecraft.world.effect.MobEffect (not the real game): a kind of status effect.
package net.minecraft.world.effect;

public class MobEffect {
    private final String id;

    public MobEffect(String id) {
        this.id = id;
    }

    public String toString() { return "effect.minecraft." + id; }
}
