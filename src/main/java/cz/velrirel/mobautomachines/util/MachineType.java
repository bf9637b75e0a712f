/*
 * Lists three machine kinds, each tied at construction to one GUI texture in the mobautomachines
 * namespace; getGui returns that fixed location.
 */
package cz.velrirel.mobautomachines.util;

import net.minecraft.resources.ResourceLocation;

public enum MachineType {
    MACHINE(new ResourceLocation("mobautomachines", "textures/gui/machine.png")),
    MACHINE_INVENTORY(new ResourceLocation("mobautomachines", "textures/gui/machine_inventory.png")),
    MACHINE_FLUID(new ResourceLocation("mobautomachines", "textures/gui/machine_fluid.png"));

    private final ResourceLocation gui;

    MachineType(ResourceLocation gui) {
        this.gui = gui;
    }

    public ResourceLocation getGui() {
        return gui;
    }
}
