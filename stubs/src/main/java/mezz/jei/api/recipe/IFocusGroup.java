// Stand-in for the recipe viewer's IFocusGroup (not the real API): what the player looked up (unused by the stand-in).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
