// Stand-in for Firebase Remote Config (firebase-config), which Maven Central does not serve: only
// the members that the project calls. The remote service is not reached: fetch brings nothing, and
// the values are those set locally (by the app or a test) through setValues, which then count as
// the service's. A key that nobody set gives the static source and an empty value, so callers
// keep their own defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {

    private val values = ConcurrentHashMap<String, String>()

    fun getValue(key: String): FirebaseRemoteConfigValue =
        values[key]?.let { FirebaseRemoteConfigValue(it, VALUE_SOURCE_REMOTE) }
            ?: FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)

    /** Every value that was set, by key. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = values.mapValues { FirebaseRemoteConfigValue(it.value, VALUE_SOURCE_REMOTE) }

    /** Nothing is fetched; the task succeeds at once. */
    @Suppress("UNUSED_PARAMETER")
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = Tasks.forResult(null)

    /** The values set are in use already; the task tells that nothing new was activated. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    /** Sets values as the service would give them (the strings are read as each caller's type). */
    fun setValues(newValues: Map<String, String>) {
        values.putAll(newValues)
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
