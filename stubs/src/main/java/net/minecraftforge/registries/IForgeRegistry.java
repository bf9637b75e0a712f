// Stand-in for Forge's registry interface (not the real loader): name <-> object lookups.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceLocation getRegistryName();
    void register(ResourceLocation key, V value);
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
    boolean containsKey(ResourceLocation key);
    Collection<V> getValues();
    Set<ResourceLocation> getKeys();
}
