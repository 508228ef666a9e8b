/*
 * Bundles two values into one object with final fields; equality and hash both come from those
 * values, so a pair can key a map.
 */
package com.atlassian.mobilekit.infrastructure.common;

import java.util.Objects;

/**
 * Two values held together; equal when both values are equal.
 */
public class Pair<F, S> {
    private final F first;
    private final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F first() {
        return first;
    }

    public S second() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison: a subclass instance never equals a plain Pair, keeping equals
        // symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) o;
        // Objects.equals counts two nulls as equal, so Pair(null, null) equals another such pair.
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "Pair{" + first + ", " + second + "}";
    }
}
