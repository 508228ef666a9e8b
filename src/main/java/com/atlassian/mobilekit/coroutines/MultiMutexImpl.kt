package com.atlassian.mobilekit.coroutines

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MultiMutexImpl : MultiMutex {

    private val providerMutex = Mutex()
    private val sharedMutexMap = mutableMapOf<String, SharedMutex>()

    private data class SharedMutex(
        val mutex: Mutex = Mutex(),
        var referenceCounter: Int = 0
    )

    override suspend fun <T> withLock(
        key: String?,
        block: () -> T
    ): T {
        return if (key != null) {
            val mutex = acquire(key)
            try {
                mutex.withLock {
                    block()
                }
            } finally {
                // Runs only once acquire has counted this caller, even when block throws, so the
                // count always drops back and the entry goes at zero.
                release(key)
            }
        } else {
            // A null key waits for every keyed lock to be free before running
            providerMutex.withLock {
                // While providerMutex is held here, no key can be acquired or released.
                sharedMutexMap.values.forEach { mutex ->
                    mutex.mutex.waitUntilUnlocked()
                }
                block()
            }
        }
    }

    private suspend fun acquire(key: String): Mutex {
        return providerMutex.withLock {
            // Counts holders and waiters per key; the entry stays until the last one releases.
            sharedMutexMap.getOrPut(key) { SharedMutex() }.run {
                referenceCounter++
                mutex
            }
        }
    }

    private suspend fun release(key: String) {
        providerMutex.withLock {
            sharedMutexMap[key]?.run {
                referenceCounter--
                if (referenceCounter <= 0) {
                    sharedMutexMap.remove(key)
                }
            }
        }
    }

    /**
     * Locks and unlocks at once, only to suspend until the current holder is done.
     */
    private suspend fun Mutex.waitUntilUnlocked() {
        try {
            lock()
        } finally {
            unlock()
        }
    }
}
