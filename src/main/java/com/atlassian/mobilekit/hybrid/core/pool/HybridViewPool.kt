package com.atlassian.mobilekit.hybrid.core.pool

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Keeps hybrid views that are done with, by key, so that a later screen with the same key takes
 * one back instead of building and loading a new one. Subclasses build a view when none is kept.
 */
abstract class HybridViewPool<T : Any> {

    protected val lock = ReentrantLock()

    protected val cleanedWebViewHoldersPool = KeyedPool<T>()

    /**
     * Gives [holder] back to the pool under [key], for the next screen that asks for that key.
     */
    fun resetState(key: String, holder: T) {
        lock.withLock { cleanedWebViewHoldersPool.release(key, holder) }
    }

    /**
     * Drops [holder] from the pool, so it is never handed out again.
     */
    fun remove(key: String, holder: T) {
        lock.withLock { cleanedWebViewHoldersPool.remove(key, holder) }
    }

    /**
     * The kept views of each key, handed out last in, first out; a view is kept once.
     */
    protected class KeyedPool<T : Any> {
        private val pools = mutableMapOf<String, ArrayDeque<T>>()

        fun acquire(key: String): T? = pools[key]?.removeLastOrNull()

        fun release(key: String, item: T) {
            val pool = pools.getOrPut(key) { ArrayDeque() }
            if (item !in pool) pool.addLast(item)
        }

        fun remove(key: String, item: T) {
            pools[key]?.remove(item)
        }
    }
}
