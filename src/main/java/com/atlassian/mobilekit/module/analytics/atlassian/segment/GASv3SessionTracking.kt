/*
 * Hands out one session id per product key, keeping a session alive while calls keep arriving
 * within the expiry window and starting a new one once it lapses. Saved sessions are loaded on the
 * single-thread executor at construction time. The first synchronized lookup merges them into the
 * in-memory map. Every lookup then submits a snapshot back to the store on the same executor, so
 * the load and all saves run in the order they were submitted.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.SessionTrackerStore
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.uniqueKey
import com.atlassian.mobilekit.module.core.analytics.model.Product
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class GASv3SessionTracking(
    private val store: SessionTrackerStore,
    private val sessionIdPersistenceSerialQueue: ExecutorService = Executors.newSingleThreadExecutor(),
    // 5 minutes
    private val sessionExpiryTimeMillis: Long = 300_000L
) : SessionTracking {

    /**
     * Guarded by the synchronized lookup; keyed by Product.uniqueKey().
     */
    private val keyToCurrentSessionIdMap = mutableMapOf<String, Session>()
    /**
     * Set at construction; cleared once its result has been merged.
     */
    private var retrievedSessionIds: Future<Map<String, Session>>? = retrieveSavedSessionIds()

    /**
     * Blocks on the pending load only on the first lookup, then drops the future so later calls
     * skip it; if get() throws, the future is kept and the exception reaches the caller.
     */
    private fun initRetrievedSessionIds() {
        retrievedSessionIds?.let {
            keyToCurrentSessionIdMap.putAll(it.get())
        }
        retrievedSessionIds = null
    }

    @Synchronized
    override fun getCurrentSessionId(product: Product): String {
        initRetrievedSessionIds()
        val storedSession = keyToCurrentSessionIdMap[product.uniqueKey()]

        val currentSession: Session
        // Sliding window: with expiry at 1,000,300,000 and now at 1,000,200,000 the session
        // survives and its expiry becomes 1,000,500,000 with the default 300,000 ms.
        if (storedSession == null || isSessionWindowExpired(storedSession)) {
            // create a new session id
            currentSession = generateNewSessionId()
            keyToCurrentSessionIdMap[product.uniqueKey()] = currentSession
        } else {
            currentSession = updateSessionExpiry(storedSession)
            keyToCurrentSessionIdMap[product.uniqueKey()] = currentSession
        }
        // Persists on every lookup, including when only the expiry moved.
        saveCurrentSessionIds()
        return currentSession.idString
    }

    private fun isSessionWindowExpired(storedSession: Session): Boolean {
        // Strict less-than, so a session still counts as valid at its exact expiry millisecond.
        return storedSession.expiry < Date().time
    }

    private fun updateSessionExpiry(storedSession: Session): Session {
        return storedSession.copy(expiry = Date().time + sessionExpiryTimeMillis)
    }

    private fun generateNewSessionId(): Session {
        val timeNow = Date().time
        val sessionExpiry = timeNow + sessionExpiryTimeMillis
        return Session(timeNow, sessionExpiry)
    }

    private fun retrieveSavedSessionIds(): Future<Map<String, Session>> {
        // we will retrieve the last stored session Ids
        return sessionIdPersistenceSerialQueue.submit(Callable { store.getSessions("analytics.session.ids") ?: emptyMap() })
    }

    private fun saveCurrentSessionIds() {
        // Copied while the lock is held, so the background save never reads the live map that
        // later lookups mutate.
        val currentMapSnapshot = HashMap(keyToCurrentSessionIdMap)
        sessionIdPersistenceSerialQueue.submit { store.saveSessions("analytics.session.ids", currentMapSnapshot) }
    }
}
