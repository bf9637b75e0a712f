// Stand-in for net.minecraft.world.effect.MobEffects (not the real game): the effects the mod uses.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness");
}
