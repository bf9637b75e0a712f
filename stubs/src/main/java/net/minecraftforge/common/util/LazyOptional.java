// Stand-in for Forge's LazyOptional (not the real loader): a lazily resolved, invalidatable capability value.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

/**
 * This stub cannot be invalidated; the game's LazyOptional can be, and after that it gives the
 * fallback.
 */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final Supplier<? extends T> supplier;
    private T resolved;

    private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private synchronized T value() {
        if (resolved == null && supplier != null) resolved = supplier.get();
        return resolved;
    }

    public T orElse(T other) { T v = supplier == null ? null : value(); return v != null ? v : other; }
}
