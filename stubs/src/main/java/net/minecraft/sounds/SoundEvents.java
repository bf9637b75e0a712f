// Stand-in for net.minecraft.sounds.SoundEvents (not the real game): the sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11778_ = of("item.bucket.empty");
    public static final SoundEvent f_11780_ = of("item.bucket.empty_lava");
    public static final SoundEvent f_11781_ = of("item.bucket.fill");
    public static final SoundEvent f_11783_ = of("item.bucket.fill_lava");
    public static final SoundEvent f_11871_ = of("entity.generic.drink");
    public static final SoundEvent f_11937_ = of("block.fire.extinguish");

    private static SoundEvent of(String id) { return new SoundEvent(new ResourceLocation("minecraft", id)); }
}
