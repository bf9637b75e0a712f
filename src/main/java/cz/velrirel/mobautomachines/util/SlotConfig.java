/*
 * Describes one configurable slot group: an id, a color index, the slot numbers it covers, and
 * whether it is an input group and a fluid group.
 */
package cz.velrirel.mobautomachines.util;

import java.util.Arrays;

public class SlotConfig {

    private final int colorIndex;
    private final int index;
    private final int[] forSlot;

    private final boolean isFluidSlot;
    private final boolean inputSlot;

    public SlotConfig(int colorIndex, int index, int[] forSlot, boolean inputSlot, boolean isFluidSlot) {
        this.colorIndex = colorIndex;
        this.index = index;
        this.forSlot = forSlot;
        this.inputSlot = inputSlot;
        this.isFluidSlot = isFluidSlot;
    }

    public SlotConfig(int colorIndex, int index, int[] forSlot, boolean inputSlot) {
        this(colorIndex, index, forSlot, inputSlot, false);
    }

    public boolean isInputSlot() {
        return inputSlot;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public int getIndex() {
        return index;
    }

    public int[] getForSlot() {
        return forSlot;
    }

    /**
     * Example: forSlot {2, 3} with index 3 gives true. Because -1 doubles as the not-found result,
     * index -1 gives false even if forSlot contains -1.
     */
    public boolean isContainsIndex(int index) {
        return Arrays.stream(this.forSlot).filter(j -> j == index).findFirst().orElse(-1) != -1;
    }

    public boolean isFluidSlot() {
        return isFluidSlot;
    }
}
