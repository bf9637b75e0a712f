// Stand-in for the tooltip overlay's IWailaPlugin (not the real API): the plugin's registration hooks.
package snownee.jade.api;

public interface IWailaPlugin {
    default void register(IWailaCommonRegistration registration) {
    }

    default void registerClient(IWailaClientRegistration registration) {
    }
}
