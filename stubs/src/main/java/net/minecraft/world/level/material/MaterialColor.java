// Stand-in for net.minecraft.world.level.material.MaterialColor (not the real game): a map colour.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor NONE = new MaterialColor(0);
    public static final MaterialColor f_76404_ = new MaterialColor(0xA7A7A7);

    /**
     * The colour is not kept here, unlike the game's class.
     */
    public MaterialColor(int color) {
    }
}
