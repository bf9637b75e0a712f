// Stand-in for the recipe viewer's IDrawableBuilder (not the real API): builds drawables from a texture.
package mezz.jei.api.gui.drawable;

public interface IDrawableBuilder {
    IDrawableAnimated buildAnimated(int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted);
}
