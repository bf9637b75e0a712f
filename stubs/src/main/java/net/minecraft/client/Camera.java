// Stand-in for net.minecraft.client.Camera (not the real game): the viewer, passed through to fog hooks.
package net.minecraft.client;

public class Camera {
}
