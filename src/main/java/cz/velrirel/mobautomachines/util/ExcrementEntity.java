/*
 * Exposes one int value, read by getExcTime and set by setExcTime.
 */
package cz.velrirel.mobautomachines.util;

public interface ExcrementEntity {
    public int getExcTime();
    public void setExcTime(int excTime);
}
