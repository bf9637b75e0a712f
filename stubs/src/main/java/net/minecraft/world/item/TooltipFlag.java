// Stand-in for net.minecraft.world.item.TooltipFlag (not the real game): normal or advanced tooltips.
package net.minecraft.world.item;

public interface TooltipFlag {
    enum Default implements TooltipFlag {
        /**
         * Game also has ADVANCED.
         */
        NORMAL;
    }
}
