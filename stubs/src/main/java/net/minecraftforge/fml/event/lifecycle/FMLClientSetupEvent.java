// Stand-in for Forge's client setup event (not the real loader): posted once on a client run.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * There is no enqueueWork here, unlike Forge, whose setup events can queue work for the main
 * thread.
 */
public class FMLClientSetupEvent extends Event {
}
