/*
 * Persists the time of the last local authentication success, the boot time at that moment and a
 * timeout in a shared preference store. It then decides from these values whether the user still
 * counts as authenticated. setLastSuccessTime must record a success before isAuthenticated can
 * return true. The device policy can override the stored timeout.
 */
package com.atlassian.mobilekit.module.authentication.localauth.storage

import android.content.Context
import android.os.SystemClock

import com.atlassian.mobilekit.coroutines.CoroutineScopeImpl
import com.atlassian.mobilekit.coroutines.DeferredInitializer
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import kotlin.math.abs
import kotlin.math.max

class LocalAuthSettings(context: Context, private val devicePolicyApi: DevicePolicyApi, val dispatcherProvider: DispatcherProvider) {

    companion object {
        private val KEY_LOCAL_AUTH_LAST_SUCCESS_TIME = Key("KEY_LOCAL_AUTH_LAST_SUCCESS_DATE", Long::class)
        private val KEY_LOCAL_AUTH_LAST_BOOT_TIME = Key("KEY_LOCAL_AUTH_LAST_BOOT_TIME", Long::class)
        private val KEY_LOCAL_AUTH_TIMEOUT_DURATION = Key("KEY_LOCAL_AUTH_TIMEOUT_DURATION", Long::class)

        private const val PREF_FILE_NAME = "com.atlassian.mobilekit.module.authentication.localauth.settings"
        private const val DEFAULT_LOCAL_AUTH_TIMEOUT: Long = 500L  // timeout should not be 0 - if it is, use a default value
    }

    private val coroutineScope = CoroutineScopeImpl(dispatcherProvider)
    private val preferenceStore by DeferredInitializer(dispatcherProvider.IO, coroutineScope) {
        SharedPreferenceStore(context, PREF_FILE_NAME)
    }

    fun setLastSuccessTime(dateInMillis: Long) {
        preferenceStore.put(KEY_LOCAL_AUTH_LAST_SUCCESS_TIME, dateInMillis)
        preferenceStore.put(KEY_LOCAL_AUTH_LAST_BOOT_TIME, bootTimeInMillis)
    }

    /**
     * Reads -1 when nothing is stored, which isAuthenticated treats as never authenticated.
     */
    val lastSuccessTime: Long get() = preferenceStore.get(KEY_LOCAL_AUTH_LAST_SUCCESS_TIME) ?: -1L

    fun setTimeoutDuration(timeoutInMillis: Long) {
        preferenceStore.put(KEY_LOCAL_AUTH_TIMEOUT_DURATION, timeoutInMillis)
    }

    /**
     * An unset value reads -1, which the 500 ms floor in isAuthenticated replaces.
     */
    val timeoutDuration: Long get() = preferenceStore.get(KEY_LOCAL_AUTH_TIMEOUT_DURATION) ?: -1L

    // True while the last successful local auth is still within the timeout window
    fun isAuthenticated(inForegroundSince: Long = 0): Boolean {
        val lastSuccessTime = lastSuccessTime
        if (lastSuccessTime <= 0) return false

        // An enforcing policy with a non-zero timeout wins; otherwise the stored duration is used,
        // never below 500 ms. For example, no policy and a stored 60000 gives 60000, while a
        // stored -1 gives 500.
        val timeout = max(DEFAULT_LOCAL_AUTH_TIMEOUT,
            if (devicePolicyApi.enforceLocalAuth) {
                if (devicePolicyApi.localAuthTimeout != 0L) {
                    devicePolicyApi.localAuthTimeout
                } else {
                    timeoutDuration
                }
            } else {
                timeoutDuration
            })

        val lastBootTime = lastBootTime
        // Boot time is recomputed from the wall clock, so a clock change of more than 30 s also
        // fails this check, not only a reboot.
        val bootTime = bootTimeInMillis

        // the device has been rebooted since last successful auth
        if (abs(bootTime - lastBootTime) > 30000L) return false

        val currentTime = System.currentTimeMillis()

        // system time has changed
        if (currentTime < lastSuccessTime) return false

        // For example, a success at 1,000,000 with a timeout of 60,000 stays valid until just
        // before 1,060,000.
        if (lastSuccessTime + timeout > currentTime) return true

        // Past the window, having been in the foreground since before the window ended keeps the
        // user authenticated, and the default of 0 turns this off. Because the timeout is at least
        // 500, the two checks below reduce to inForegroundSince < lastSuccessTime + timeout; for
        // example, 1,030,000 < 1,060,000 is true.
        if (inForegroundSince <= 0) return false

        // we were already in foreground at the time lastSuccessTime / localAuthTimeout occurred,
        // or before localAuthTimeout
        return inForegroundSince < lastSuccessTime ||
                inForegroundSince < lastSuccessTime + timeout
    }

    val lastBootTime: Long get() = preferenceStore.get(KEY_LOCAL_AUTH_LAST_BOOT_TIME) ?: -1L

    val bootTimeInMillis: Long get() {
        // elapsedRealtime counts the milliseconds since boot, including time spent in sleep.
        val time = SystemClock.elapsedRealtime()
        return System.currentTimeMillis() - time // wall-clock time of the last boot
    }

}
