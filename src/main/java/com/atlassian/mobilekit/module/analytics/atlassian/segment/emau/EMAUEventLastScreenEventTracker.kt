/*
 * Keeps the most recent screen event per EMAU key in memory and persists it on a background
 * executor. A set updates the in-memory value at once and queues a store write. A restore reads
 * back through the same executor and blocks until the read finishes, so with a serial queue it
 * sees every write queued before it. All events are stored in one map under a single store key,
 * with one entry per id.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.EMAULastScreenEventTrackerStore
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.ScreenEvent
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class EMAUEventLastScreenEventTracker(
    private val store: EMAULastScreenEventTrackerStore,
    private val lastScreenEventPersistenceSerialQueue: ExecutorService = Executors.newSingleThreadExecutor()
) {

    /**
     * Fair lock guarding the in-memory value, so a reader waits for a restore or set that is in
     * progress.
     */
    private val lastScreenEventLock = ReentrantLock(true)

    var lastScreenEvent: ScreenEvent? = null
        get() {
            lastScreenEventLock.withLock {
                return field
            }
        }
        private set

    fun restoreLastScreenEvent(id: EMAUKey) {
        lastScreenEventLock.withLock {
            // Replaces the in-memory value with null when nothing is stored for this id.
            lastScreenEvent = retrieveLastScreenEvent(id).get()
        }
    }

    fun setLastScreenEvent(lastScreenEvent: ScreenEvent, id: EMAUKey) {
        lastScreenEventLock.withLock {
            this.lastScreenEvent = lastScreenEvent
            storeLastScreenEvent(lastScreenEvent, id)
        }
    }

    private fun storeLastScreenEvent(lastScreenEvent: ScreenEvent, id: EMAUKey) {
        lastScreenEventPersistenceSerialQueue.submit {
            // Read-modify-write of the whole map. When the queue runs one task at a time, as the
            // default single-thread executor does, updates for different ids cannot overwrite each
            // other.
            val all = store.getScreenEvents(lastScreenEventsKey) ?: mapOf()
            val updated = all + Pair(lastScreenEventStoreKey(id), lastScreenEvent.payloadForEMAU())
            store.saveScreenEvents(
                lastScreenEventsKey, updated
            )
        }
    }

    private fun retrieveLastScreenEvent(id: EMAUKey): Future<ScreenEvent?> {
        return lastScreenEventPersistenceSerialQueue.submit(Callable<ScreenEvent?> {
            val all = store.getScreenEvents(lastScreenEventsKey)
            // Yields null when the map is missing or has no entry for this id.
            all?.get(lastScreenEventStoreKey(id))?.let {
                ScreenEvent.getScreenEvent(it)
            }
        })
    }

    private val lastScreenEventsKey = "lastScreenEvents"
}
