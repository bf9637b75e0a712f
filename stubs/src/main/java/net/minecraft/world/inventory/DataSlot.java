// Stand-in for net.minecraft.world.inventory.DataSlot (not the real game): one int a menu keeps in step with its screen.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    public abstract int m_6501_();

    public abstract void m_6422_(int value);
}
