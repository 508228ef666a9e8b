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
