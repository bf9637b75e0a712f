// Stand-in for net.minecraft.world.level.block.SoundType (not the real game): a block's sound group (no sounds play).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56743_ = new SoundType();
}
