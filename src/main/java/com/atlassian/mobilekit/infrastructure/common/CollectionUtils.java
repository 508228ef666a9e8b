package com.atlassian.mobilekit.infrastructure.common;

import java.util.Collection;

public class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True for a null iterable or one that gives no element.
     */
    public static boolean isEmpty(Iterable<?> iterable) {
        return iterable == null || !iterable.iterator().hasNext();
    }
}
