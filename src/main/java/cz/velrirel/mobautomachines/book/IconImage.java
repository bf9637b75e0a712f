package cz.velrirel.mobautomachines.book;

import net.minecraft.resources.ResourceLocation;

/**
 * A 16x16 icon cut out of a texture at the given pixel position.
 */
public class IconImage {
    /**
     * The pixel position is stored as given, with no check against the texture's size.
     */
    private final ResourceLocation location;
    private final int x;
    private final int y;

    public IconImage(ResourceLocation location, int x, int y) {
        this.location = location;
        this.x = x;
        this.y = y;
    }

    public ResourceLocation getLocation() {
        return location;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
