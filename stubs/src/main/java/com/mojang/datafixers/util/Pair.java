// Stand-in for DataFixerUpper's Pair: an immutable pair of two values.
package com.mojang.datafixers.util;

public record Pair<F, S>(F getFirst, S getSecond) {
    public static <F, S> Pair<F, S> of(F f, S s) { return new Pair<>(f, s); }
}
