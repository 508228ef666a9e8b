/*
 * Persists EMAU bookkeeping (last tracking time, screen event payloads and sessions) in a
 * PreferenceStore under caller-supplied keys. Each getter builds a Key with the same type its
 * matching save call uses, so reads and writes for one key must agree on that type.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store

import android.content.Context
import com.atlassian.mobilekit.module.analytics.atlassian.segment.Session
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

class AnalyticsKeyValueStore(private val store: PreferenceStore) : KeyValueStore {
    companion object {}
    /**
     * Backs the store with a SharedPreferenceStore under one fixed preference name, so every
     * instance made from a Context uses that same name.
     */
    constructor(context: Context) : this(
        SharedPreferenceStore(context, "com.atlassian.mobilekit.atlassianAnalytics.EmauPref")
    )

    override fun getLastEMAUTrackingTime(key: String): Long {
        // A missing value comes back as -1, which tells callers that no time has been stored yet.
        return store.get(Key(key, Long::class.javaObjectType)) ?: -1L
    }

    override fun getScreenEvents(key: String): Map<String, Map<String, Any?>>? {
        return store.get(Key(key, Map::class.java)) as Map<String, Map<String, Any>>?
    }

    override fun getSessions(key: String): Map<String, Session>? {
        // Sessions are stored as an array of key/session pairs and rebuilt into a map here; if a
        // key repeats, associate keeps the last pair.
        return store.get(Key(key, Array<SessionWrapper>::class.java))?.associate { it.key to it.session }
    }

    override fun saveLastEMAUTrackingTime(key: String, timeStamp: Long) {
        store.put(Key(key, Long::class.javaObjectType), timeStamp)
    }

    override fun saveScreenEvents(
        key: String,
        value: Map<String, Map<String, Any?>>
    ) {
        store.put(Key(key, Map::class.java), value)
    }

    override fun saveSessions(key: String, sessions: Map<String, Session>) {
        val sessionWrappers = sessions.map { SessionWrapper(it.key, it.value) }.toTypedArray()
        store.put(Key(key, Array<SessionWrapper>::class.java), sessionWrappers)
    }

    data class SessionWrapper(val key: String, val session: Session)
}
