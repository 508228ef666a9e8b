package com.atlassian.android.jira.core.common.internal.util.`object`

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * The key stays readable after the referent has been collected.
 */
private class ValueWeakReference<K : Any, T>(
    val key: K,
    referent: T,
    referenceQueue: ReferenceQueue<T>
) : WeakReference<T>(referent, referenceQueue) {
    /**
     * Two references are equal when their keys match and their referents are equal, so two cleared
     * references with equal keys count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ValueWeakReference<*, *>

        if (key != other.key) return false
        if (get() != other.get()) return false

        return true
    }
}

/**
 * A concurrent map whose values are held weakly: an entry goes once nothing else holds its value.
 */
class ConcurrentWeakValueHashMap<K : Any, V : Any> {

    private val map = java.util.concurrent.ConcurrentHashMap<K, ValueWeakReference<K, V>>()
    private val referenceQueue = ReferenceQueue<V>()

    operator fun get(key: K): V? {
        purge()
        return map[key]?.get()
    }

    /**
     * Stores the value unless the key already holds one; gives the value held before, or null.
     */
    fun putIfAbsent(key: K, value: V): V? {
        purge()
        while (true) {
            val existing = map.putIfAbsent(key, ValueWeakReference(key, value, referenceQueue)) ?: return null
            existing.get()?.let { return it }
            // The value held before was collected: replace its cleared reference.
            if (map.replace(key, existing, ValueWeakReference(key, value, referenceQueue))) return null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun purge() {
        while (true) {
            val reference = referenceQueue.poll() as? ValueWeakReference<K, V> ?: return
            map.remove(reference.key, reference)
        }
    }
}
