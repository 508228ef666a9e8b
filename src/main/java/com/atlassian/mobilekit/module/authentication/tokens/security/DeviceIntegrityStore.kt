package com.atlassian.mobilekit.module.authentication.tokens.security

import android.content.Context

/**
 * The last device integrity result that was reported (1 secure, 0 not, -1 never) and when, kept in
 * the app's shared preferences.
 */
internal class DeviceIntegrityStore(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getLastSecurityInfo(): Int = preferences.getInt(KEY_SECURITY_INFO, NEVER_REPORTED)

    /** Epoch milliseconds of the last report; 0 when none was made. */
    fun getLastCheckTime(): Long = preferences.getLong(KEY_CHECK_TIME, 0L)

    fun saveSecurityInfo(isSecure: Int, checkTime: Long) {
        preferences.edit().putInt(KEY_SECURITY_INFO, isSecure).putLong(KEY_CHECK_TIME, checkTime).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "device_integrity_store"
        const val KEY_SECURITY_INFO = "last_security_info"
        const val KEY_CHECK_TIME = "last_check_time"
        const val NEVER_REPORTED = -1
    }
}
