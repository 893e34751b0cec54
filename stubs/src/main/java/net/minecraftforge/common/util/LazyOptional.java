// Stand-in for Forge's LazyOptional: a capability value that can be invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private Supplier<T> supplier;

    private LazyOptional(Supplier<T> s) { supplier = s; }

    public static <T> LazyOptional<T> of(Supplier<T> s) { return new LazyOptional<>(s); }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }

    public boolean isPresent() { return supplier != null; }
    /**
     * The supplier runs on every resolve here, while Forge's LazyOptional runs it once and caches
     * the value.
     */
    public Optional<T> resolve() { return supplier == null ? Optional.empty() : Optional.of(supplier.get()); }
    public void invalidate() { supplier = null; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
