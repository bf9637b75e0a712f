// Stand-in for the tooltip overlay's IPluginConfig (not the real API): plugin settings (none read).
package snownee.jade.api.config;

public interface IPluginConfig {
}
