package com.atlassian.mobilekit.module.emoji.cache;

import java.util.Collection;
import java.util.List;

/**
 * An index of values filed under keys.
 * @param <K> the key.
 * @param <V> the objects associated with the key.
 */
public interface Index<K, V> {

    /**
     * Files the value under the key and returns it, or null when it was not filed.
     */
    V put(K key, V value);

    /**
     * The values filed under exactly this key, or null.
     */
    List<V> get(K key);

    /**
     * The lists of values whose keys match the pattern.
     */
    Collection<? extends List<V>> select(K pattern);
}
