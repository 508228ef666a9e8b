package com.atlassian.mobilekit.infrastructure.common;

import java.util.Collection;
import java.util.Map;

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

    /**
     * Joins the map's entries in its iteration order: each key and value with keyValueSeparator,
     * the entries with entrySeparator. An empty map gives an empty string.
     */
    public static <K, V> String joinMap(Map<K, V> map, String keyValueSeparator, String entrySeparator) {
        final StringBuilder joined = new StringBuilder();
        boolean first = true;
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (!first) {
                joined.append(entrySeparator);
            }
            first = false;
            joined.append(entry.getKey()).append(keyValueSeparator).append(entry.getValue());
        }
        return joined.toString();
    }
}
