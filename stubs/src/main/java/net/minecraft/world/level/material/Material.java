// Stand-in for net.minecraft.world.level.material.Material (not the real game): a block's material.
package net.minecraft.world.level.material;

public class Material {
    public static final Material AIR = new Material(MaterialColor.NONE);
    public static final Material f_76305_ = new Material(MaterialColor.NONE);
    public static final Material f_76279_ = new Material(MaterialColor.f_76404_);
    public static final Material WOOD = new Material(MaterialColor.NONE);
    public static final Material STONE = new Material(MaterialColor.NONE);

    /**
     * The colour is dropped here; the game's Material keeps it.
     */
    public Material(MaterialColor color) {
    }
}
