/*
 * Buffers key/value inserts in a pending map and copies them into the backing state map in
 * batches. Each insert cancels and restarts a timer coroutine, so pending entries are flushed once
 * timeoutMs passes with no further insert. Once callers have registered expected requests, an
 * insert that brings that counter to zero or below flushes at once. The lock guards the pending
 * map during inserts and flushes.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BatchUpdatingMap<K, V>(
    private val stateMap: MutableMap<K, V>,
    private val timeoutMs: Long,
    private val scope: CoroutineScope,
) {
    private val pendingUpdates = HashMap<K, V>()
    private var timer: Job? = null
    private val expectedRequests = AtomicInteger(0)
    private val lock = ReentrantLock()
    private var expectedRequestsSet = false

    fun insert(
        key: K,
        value: V,
    ) {
        lock.withLock { pendingUpdates.put(key, value) }
        processInsertion()
    }

    /**
     * A key counts as present as soon as it is inserted, before any flush.
     */
    operator fun contains(key: K) = stateMap.containsKey(key) || pendingUpdates.containsKey(key)

    fun addExpectedRequest(count: Int = 1) {
        expectedRequestsSet = true
        expectedRequests.addAndGet(count)
    }

    fun removeExpectedRequest() {
        expectedRequests.decrementAndGet()
    }

    private fun processInsertion() {
        if (expectedRequestsSet) {
            // Example: addExpectedRequest(2), then two inserts: the counter goes 2 to 1 with no
            // flush, then 1 to 0 and flushes; the flag never resets, so later inserts flush
            // immediately.
            if (expectedRequests.decrementAndGet() <= 0) {
                updateStateMap()
            }
        }

        // The timer restarts even after an immediate flush; it then finds nothing pending unless
        // more inserts arrived.
        timer?.cancel()
        timer =
            scope.launch {
                delayedUpdate()
            }
    }

    private suspend fun delayedUpdate() {
        delay(timeoutMs)
        if (pendingUpdates.isNotEmpty()) {
            updateStateMap()
        }
    }

    private fun updateStateMap() {
        lock.withLock {
            stateMap.putAll(pendingUpdates)
            pendingUpdates.clear()
        }
    }
}
