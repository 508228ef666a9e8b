/*
 * Guards work per key with a reentrant read-write lock fetched from a concurrent map. Readers of
 * one key may run together, a writer runs alone, and keys that are not equal never contend.
 */
package com.atlassian.android.jira.core.common.internal.data.keyvalue

import com.atlassian.android.jira.core.common.internal.util.`object`.ConcurrentWeakValueHashMap
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

class ScopedReadWriteReentrantLocks {
    private val locks = ConcurrentWeakValueHashMap<Any, ReadWriteLock>()

    fun <K : Any, T> withReadLock(key: K, action: () -> T): T {
        val lock = getLock(key).readLock()

        lock.lock()
        // The finally block unlocks even when action throws, and the result is returned only after
        // the lock is released.
        return try {
            action()
        } finally {
            lock.unlock()
        }
    }

    fun <K : Any, T> withWriteLock(key: K, action: () -> T): T {
        val lock = getLock(key).writeLock()

        lock.lock()
        return try {
            action()
        } finally {
            lock.unlock()
        }
    }

    // Keeps the lock that was stored first if another thread raced to create one
    private fun <K : Any> getLock(key: K): ReadWriteLock =
        locks[key] ?: ReentrantReadWriteLock().let { lock -> locks.putIfAbsent(key, lock) ?: lock }
}
