package com.atlassian.mobilekit.infrastructure.html.util;

import java.util.Arrays;

/**
 * Array helpers for the HTML conversion.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * Returns a new array holding the elements of first followed by those of second.
     */
    public static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
