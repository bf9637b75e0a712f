// Stand-in for net.minecraft.world.phys.HitResult (not the real game): where a look or click hit.
package net.minecraft.world.phys;

public abstract class HitResult {
    /**
     * The location is not kept here, unlike the game.
     */
    protected HitResult(Vec3 location) {
    }
}
