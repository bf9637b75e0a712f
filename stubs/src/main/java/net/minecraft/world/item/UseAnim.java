// Stand-in for net.minecraft.world.item.UseAnim (not the real game): how an item in use is held.
package net.minecraft.world.item;

public enum UseAnim {
    /**
     * Game has more values.
     */
    NONE, DRINK
}
