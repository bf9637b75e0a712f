// Stand-in for Forge's registry (not the real loader): an ordered in-memory name -> object map.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) { this.name = name; }

    @Override public ResourceLocation getRegistryName() { return name; }

    @Override
    public synchronized void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate " + name + " entry " + key);
        byKey.put(key, value);
        byValue.put(value, key);
    }

    /**
     * A missing key gives null even in the block registry, where Forge falls back to the
     * registry's default entry.
     */
    @Override public synchronized V getValue(ResourceLocation key) { return byKey.get(key); }
    @Override public synchronized ResourceLocation getKey(V value) { return byValue.get(value); }
    @Override public synchronized boolean containsKey(ResourceLocation key) { return byKey.containsKey(key); }
    @Override public synchronized Collection<V> getValues() { return Collections.unmodifiableCollection(byKey.values()); }
    @Override public synchronized Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byKey.keySet()); }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }
}
