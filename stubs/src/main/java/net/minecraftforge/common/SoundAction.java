// Stand-in for Forge's SoundAction (not the real loader): a named sound slot of a fluid type.
package net.minecraftforge.common;

public record SoundAction(String name) {}
