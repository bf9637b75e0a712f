// Stand-in for com.mojang.blaze3d.shaders.FogShape (not the real game): fog shapes.
package com.mojang.blaze3d.shaders;

/**
 * Empty here; the game's enum has SPHERE and CYLINDER.
 */
public enum FogShape { }
