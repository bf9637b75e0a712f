/*
 * Mutable float holder; value is public, so any holder of the reference can change it.
 */
package cz.velrirel.mobautomachines.util;

public class RefFloat {
    public float value;

    public RefFloat(float value) {
        this.value = value;
    }

    public float getValue() {
        return this.value;
    }
}
