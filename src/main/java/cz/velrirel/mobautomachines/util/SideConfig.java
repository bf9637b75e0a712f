/*
 * Keeps one Side per Direction, stored at the position given by m_122411_(). Each Side holds a
 * selected input index and output index, with -1 meaning none. Those indexes point into
 * allInputIndexes and allOutputIndexes, lists of int arrays that start empty. The getters return
 * the live array and lists, so callers fill and change them in place, and Utils reads them to
 * resolve slots.
 */
package cz.velrirel.mobautomachines.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;

public class SideConfig {

    private final Side[] sides;
    private final List<int[]> allInputIndexes;
    private final List<int[]> allOutputIndexes;

    public SideConfig() {
        this.sides = new Side[Direction.values().length];


        for(Direction dir : Direction.values()) {
            this.sides[dir.m_122411_()] = new Side(dir);
        }

        this.allInputIndexes = new ArrayList<>();
        this.allOutputIndexes = new ArrayList<>();
    }

    public Side[] getSides() {
        return sides;
    }

    public List<int[]> getAllInputIndexes() {
        return allInputIndexes;
    }

    public List<int[]> getAllOutputIndexes() {
        return allOutputIndexes;
    }

    /**
     * Inner class, so each Side is created through a SideConfig instance.
     */
    public class Side {

        private final Direction side;
        private int aktualInputIndex;
        private int aktualOutputIndex;

        public Side(Direction side, int aktualInputIndex, int aktualOutputIndex) {
            this.side = side;
            this.aktualInputIndex = aktualInputIndex;
            this.aktualOutputIndex = aktualOutputIndex;
        }

        public Side(Direction side) {
            this(side, -1, -1);
        }

        public Direction getSide() {
            return this.side;
        }

        public int getAktualInputIndex() {
            return this.aktualInputIndex;
        }

        public void setAktualInputIndex(int aktualInputIndex) {
            this.aktualInputIndex = aktualInputIndex;
        }

        public int getAktualOutputIndex() {
            return this.aktualOutputIndex;
        }

        public void setAktualOutputIndex(int aktualOutputIndex) {
            this.aktualOutputIndex = aktualOutputIndex;
        }

        /**
         * Writes both indexes into the given tag, -1 included, and returns the same tag for
         * chaining.
         */
        public CompoundTag saveNBT(CompoundTag tag) {

            tag.m_128405_("input", this.aktualInputIndex);
            tag.m_128405_("output", this.aktualOutputIndex);

            return tag;
        }

        /**
         * A missing key leaves the current value, so loading an empty tag keeps -1 or whatever was
         * set before.
         */
        public void loadNBT(CompoundTag tag) {
            if (tag.m_128441_("input")) {
                this.aktualInputIndex = tag.m_128451_("input");
            }

            if (tag.m_128441_("output")) {
                this.aktualOutputIndex = tag.m_128451_("output");
            }
        }
    }
}
