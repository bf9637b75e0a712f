// Stand-in for Forge's listener priorities (not the real loader): highest runs first.
package net.minecraftforge.eventbus.api;

/**
 * Only HIGH and NORMAL exist here; Forge also has HIGHEST, LOW and LOWEST.
 */
public enum EventPriority { HIGH, NORMAL }
