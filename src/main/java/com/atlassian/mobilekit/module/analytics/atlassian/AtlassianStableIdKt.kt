/*
 * Returns an id stored in shared preferences, creating and saving a random UUID the first time. A
 * read is first tried without locking. On a miss, a lock is taken and the read is repeated before
 * generating, so threads in this process get the same id.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import java.util.UUID

fun AtlassianStableId(
    context: Context
): AtlassianStableId {
    // Prefer device protected storage when it is available
    val deviceProtectedContext = ContextCompat.createDeviceProtectedStorageContext(context)
    // When the device protected context is null, the given context's storage is used instead.
    val sharedPreferences =
        (deviceProtectedContext ?: context).getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    return AtlassianStableId(sharedPreferences)
}

private fun AtlassianStableId(
    sharedPreferences: SharedPreferences,
): AtlassianStableId =
    sharedPreferences.getString(ATLASSIAN_STABLEID_KEY, null)?.let(::AtlassianStableId)
        ?: synchronized(STABLE_ID_LOCK) {
            // Another thread may have saved an id between the first read and taking the lock.
            sharedPreferences
                .getString(ATLASSIAN_STABLEID_KEY, null)
                ?.let(::AtlassianStableId)
                ?: run {
                    val id = AtlassianStableId(UUID.randomUUID().toString())
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // the next read under the lock already sees this id.
                    sharedPreferences.edit().putString(ATLASSIAN_STABLEID_KEY, id.value).apply()
                    id
                }
        }

private val STABLE_ID_LOCK = object {}

private const val SHARED_PREF_NAME = "atlassian_stable_id"
private const val ATLASSIAN_STABLEID_KEY = "com.atlassian.stableID"
