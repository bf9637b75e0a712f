// Stand-in for net.minecraft.client.renderer.ShaderInstance (not the real game): a shader that is never compiled.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
