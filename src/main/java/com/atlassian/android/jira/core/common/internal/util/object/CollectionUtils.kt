/*
 * Null-tolerant emptiness checks and small helpers for collections, lists and mutable maps. The
 * list helpers copy the receiver into a new read-only list and leave the original unchanged. The
 * map helpers write only keys whose current value is null.
 */
package com.atlassian.android.jira.core.common.internal.util.`object`

fun <T> Collection<T>?.isNullOrEmpty(): Boolean {
    return this == null || size == 0
}

fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    return !isNullOrEmpty()
}

fun <T> Collection<T>.containsAny(from: Collection<T>): Boolean {
    for (item in from) {
        if (this.contains(item)) {
            return true
        }
    }

    return false
}

/**
 * Out-of-range indices throw IndexOutOfBoundsException from the copy's set.
 */
fun <E> List<E>.swap(idx1: Int, idx2: Int) = toMutableList()
    .apply {
        set(idx2, this@swap[idx1])
        set(idx1, this@swap[idx2])
    }
    .toList()

/**
 * Because the item is removed first, toPosition indexes the shortened list, so [a, b, c].insert(0,
 * 2) gives [b, c, a].
 */
fun <E> List<E>.insert(fromPosition: Int, toPosition: Int) = toMutableList()
    .apply {
        val item = removeAt(fromPosition)
        add(toPosition, item)
    }
    .toList()

/**
 * A key mapped to null counts as absent and is overwritten. The result is null after writing,
 * otherwise the existing value.
 */
fun <K, V> MutableMap<K, V>.putIfNotPresent(key: K, value: V): V? {
    val current = get(key)
    return if (current == null) {
        put(key, value)
    } else current
}

fun <K, V> MutableMap<K, V>.putAllIfNotPresent(map: Map<K, V>) = map.entries.forEach { putIfNotPresent(it.key, it.value) }

fun <K, V> MutableMap<K, V>.putAllIfNotPresent(keys: Collection<K>, value: V) = this.apply {
    keys.forEach { putIfNotPresent(it, value) }
}

/**
 * Returns null for an empty list, for more than one element, and when the only element is null.
 */
fun <T> List<T>.firstIfSizeOneOrNull(): T? {
    return if (size == 1) {
        firstOrNull()
    } else {
        null
    }
}

inline fun <T> Collection<T>.containsAny(predicate: (T) -> Boolean): Boolean {
    if (isEmpty()) return false
    for (element in this) if (predicate(element)) return true
    return false
}
