// Stand-in for the recipe viewer's IJeiHelpers (not the real API): gives the gui helper.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
