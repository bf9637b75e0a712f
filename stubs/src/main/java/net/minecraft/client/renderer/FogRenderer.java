// Stand-in for net.minecraft.client.renderer.FogRenderer (not the real game): fog modes.
package net.minecraft.client.renderer;

public class FogRenderer {
    public enum FogMode { }
}
