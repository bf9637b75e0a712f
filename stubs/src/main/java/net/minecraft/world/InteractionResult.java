// Stand-in for net.minecraft.world.InteractionResult (not the real game): outcome of a use.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
