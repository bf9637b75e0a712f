/*
 * Describes a MainScreen to JEI. For every such screen it reports the side-button strip as an
 * extra area. Only when the screen's menu is an AnimalMilkerMenu does it also add two click
 * regions that open ANIMAL_MILKER_TYPE recipes. Both methods build a new collection on every call.
 */
package cz.velrirel.mobautomachines.api.jei;

import cz.velrirel.mobautomachines.api.MobUtilitiesJEI;
import cz.velrirel.mobautomachines.container.AnimalMilkerMenu;
import cz.velrirel.mobautomachines.container.screen.MainScreen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mezz.jei.api.gui.handlers.IGuiClickableArea;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;

import net.minecraft.client.renderer.Rect2i;

public class GuiElementHandler implements IGuiContainerHandler<MainScreen> {

    @Override
    public List<Rect2i> getGuiExtraAreas(MainScreen gui) {
        List<Rect2i> extraAreas = new ArrayList<>();
        // A single 20x60 rectangle is placed at the screen's side-button position, so it moves
        // along with that button.
        extraAreas.add(new Rect2i(gui.getSideButtonX(), gui.getSideButtonY(), 20, 60));
        return extraAreas;
    }

    @Override
    public Collection<IGuiClickableArea> getGuiClickableAreas(MainScreen containerScreen, double guiMouseX, double guiMouseY) {
        Collection<IGuiClickableArea> clickedArea = new ArrayList<>();
        // Other menu types get an empty collection. The two regions are 8x9 each, share y 39, and
        // sit at x 68 and x 112 in screen-relative coordinates.
        if (containerScreen.m_6262_() instanceof AnimalMilkerMenu) {
            clickedArea.add(IGuiClickableArea.createBasic(68, 39, 8, 9, MobUtilitiesJEI.ANIMAL_MILKER_TYPE));
            clickedArea.add(IGuiClickableArea.createBasic(112, 39, 8, 9, MobUtilitiesJEI.ANIMAL_MILKER_TYPE));
        }
        return clickedArea;
    }
}
