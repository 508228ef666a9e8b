/*
 * Declares the persisted stores used for EMAU tracking: last EMAU times, last screen events and
 * sessions, each read and written under a string key. KeyValueStore joins all three, so a single
 * object can back every tracker.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store

import com.atlassian.mobilekit.module.analytics.atlassian.segment.Session

interface EMAUEventTrackerStore {
    /**
     * -1 when no time was saved under the key.
     */
    fun getLastEMAUTrackingTime(key: String): Long
    fun saveLastEMAUTrackingTime(key: String, timeStamp: Long)
}

interface EMAULastScreenEventTrackerStore {
    /**
     * The result is nullable, so callers must cope with a key that has nothing stored.
     */
    fun getScreenEvents(key: String): Map<String, Map<String, Any?>>?
    fun saveScreenEvents(key: String, value: Map<String, Map<String, Any?>>)
}

interface SessionTrackerStore {
    fun getSessions(key: String): Map<String, Session>?
    fun saveSessions(key: String, sessions: Map<String, Session>)
}

interface KeyValueStore : EMAUEventTrackerStore, EMAULastScreenEventTrackerStore, SessionTrackerStore
