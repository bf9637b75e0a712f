// Stand-in for the recipe viewer's IDrawableAnimated (not the real API): a drawable revealed over time.
package mezz.jei.api.gui.drawable;

public interface IDrawableAnimated extends IDrawable {
    /**
     * Only two here; the game's enum also has BOTTOM and LEFT.
     */
    enum StartDirection { TOP, RIGHT }
}
