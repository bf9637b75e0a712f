// Stand-in for net.minecraft.core.Position (not the real game): a point in the world.
package net.minecraft.core;

public interface Position {
    double m_7096_();

    double m_7098_();

    double m_7094_();
}
