package com.atlassian.mobilekit.coroutines

/** Mutual exclusion per key: blocks with the same key run one at a time. */
interface MultiMutex {

    /** Runs [block] holding the lock of [key]; a null key waits for every keyed lock. */
    suspend fun <T> withLock(key: String?, block: () -> T): T
}

fun MultiMutex(): MultiMutex = MultiMutexImpl()
