// Stand-in for net.minecraft.world.level.block.RenderShape (not the real game): how a block is drawn.
package net.minecraft.world.level.block;

/**
 * Lacks ENTITYBLOCK_ANIMATED.
 */
public enum RenderShape { INVISIBLE, MODEL }
