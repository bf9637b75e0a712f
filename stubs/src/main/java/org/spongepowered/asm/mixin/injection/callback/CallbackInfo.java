// Stand-in for the mixin library's CallbackInfo (not the real library): handed to each injected handler call.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * No cancel(), unlike the real CallbackInfo.
 */
public class CallbackInfo {
}
