package cz.velrirel.mobautomachines.book.component.text;

import net.minecraft.resources.ResourceLocation;

/**
 * An image inside book text, parsed from an image tag; the text flows beside it.
 */
public class BookTextImage implements BookTextComponent {
    private final ResourceLocation location;
    private final int width;
    private final int height;

    public BookTextImage(String location, int width, int height) {
        // The string is parsed here, so a malformed location fails when the image tag is built,
        // not when it is drawn.
        this.location = new ResourceLocation(location);
        this.width = width;
        this.height = height;
    }

    public ResourceLocation getLocation() {
        return location;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
