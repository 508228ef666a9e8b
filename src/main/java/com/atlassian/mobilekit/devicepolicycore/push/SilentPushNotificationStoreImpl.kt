/*
 * Stores the status enum's name under a single key, so a save replaces any earlier status and a
 * remove clears it.
 */
package com.atlassian.mobilekit.devicepolicycore.push

import android.content.Context
import javax.inject.Inject

/**
 * Keeps the status in shared preferences, so it outlives the process until the next foreground.
 */
class SilentPushNotificationStoreImpl @Inject constructor(
    context: Context
) : SilentPushNotificationStoreApi {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A stored name with no matching constant yields null instead of throwing, as valueOf would.
     */
    override fun getSilentPushNotificationStatus(): SilentPushNotificationStatus? =
        prefs.getString(KEY_STATUS, null)?.let { name ->
            SilentPushNotificationStatus.values().firstOrNull { it.name == name }
        }

    override fun saveSilentPushNotificationStatusAsync(status: SilentPushNotificationStatus) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a get right after a save already sees the new value.
        prefs.edit().putString(KEY_STATUS, status.name).apply()
    }

    override fun removeSilentPushNotificationStatusAsync() {
        prefs.edit().remove(KEY_STATUS).apply()
    }

    private companion object {
        const val PREFS_NAME = "com.atlassian.mobilekit.devicepolicycore.push"
        const val KEY_STATUS = "silentPushNotificationStatus"
    }
}
