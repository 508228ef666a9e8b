/*
 * Keeps a set of values that each drop out ttl milliseconds after being added, with every set
 * access guarded by a read-write lock.
 */
package com.atlassian.mobilekit.eus

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ExpirableResult<T>(private val ttl: Long, private val coroutineContext: CoroutineContext) {

    private val successExpiringSet = mutableSetOf<T>()
    private val rwLock = ReentrantReadWriteLock()

    fun addResult(result: T) {
        rwLock.write { successExpiringSet.add(result) }
        // A duplicate add keeps a single entry but starts another timer, and the first timer
        // removes it; with a ttl of 1000 ms, adding at 0 and again at 500 removes the value at
        // 1000.
        expireAfterDelay(result)
    }

    fun contains(result: T) = rwLock.read { successExpiringSet.contains(result) }

    private fun expireAfterDelay(result: T): Job = CoroutineScope(coroutineContext).launch {
        delay(ttl)
        // Once the ttl has elapsed, remove the result under the write lock.
        rwLock.write { successExpiringSet.remove(result) }
    }
}
