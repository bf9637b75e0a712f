// Stand-in for net.minecraft.core.Registry (not the real game): the built-in entity type registry, iterable.
package net.minecraft.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;

public class Registry<T> implements Iterable<T> {
    public static final Registry<EntityType<?>> f_122826_ = new Registry<>(() -> EntityType.ALL_TYPES);

    private final Supplier<Collection<T>> values;

    private Registry(Supplier<Collection<T>> values) {
        this.values = values;
    }

    @Override
    public Iterator<T> iterator() {
        return values.get().iterator();
    }
}
