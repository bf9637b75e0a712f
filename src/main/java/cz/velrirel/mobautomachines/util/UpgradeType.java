/*
 * Seven tiers, with sizes rising by two from 3 (DEFAULT) to 15 (NETHERITE).
 */
package cz.velrirel.mobautomachines.util;

public enum UpgradeType {

    DEFAULT(3),
    COPPER(5),
    IRON(7),
    GOLD(9),
    EMERALD(11),
    DIAMOND(13),
    NETHERITE(15);

    private final int size;

    UpgradeType(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
