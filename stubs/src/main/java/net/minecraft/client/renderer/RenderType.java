// Stand-in for net.minecraft.client.renderer.RenderType (not the real game): a named render type.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType POSITION_COLOR = new RenderType("position_color");
    private final String name;

    public RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110502_() {
        return POSITION_COLOR;
    }

    @Override
    public String toString() {
        return name;
    }
}
