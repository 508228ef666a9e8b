package com.atlassian.mobilekit.module.emoji.cache;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Match keys exactly by using a map.
 * @param <K> the key.
 * @param <V> the list of objects associated with the key.
 */
public class MapIndex<K, V> implements Index<K, V> {

    private final Map<K, List<V>> map = new HashMap<>();

    @Override
    public V put(K key, V value) {
        // Each key owns one mutable list. Duplicates are kept, so a value put twice appears twice.
        List<V> list = get(key);
        if(list == null) {
            list = new LinkedList<>();
            map.put(key, list);
        }
        list.add(value);
        return value;
    }

    @Override
    public List<V> get(K key) {
        return map.get(key);
    }

    @Override
    public Collection<? extends List<V>> select(K pattern) {
        List<V> list = get(pattern);
        // Exact match only: at most one list, or an empty collection when the key was never put.
        return list == null ? Collections.<List<V>>emptyList() : Collections.singletonList(list);
    }
}
