/*
 * Runs an on-device root check, gated by device policy, and records the outcome. runCheck reads
 * two policy flags and logs a start event. It then runs findRootReason on the IO dispatcher, turns
 * the reason into a StoredVerdict, logs success or block, and stores the verdict so that storage
 * listeners fire. findRootReason tries three signals in a fixed order and returns the reason
 * string of the first one that matches; isInstalled backs the package check.
 */
package com.atlassian.mobilekit.deviceintegrity.provider

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityUseCaseContext
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.analytics.GASDeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage
import com.atlassian.mobilekit.deviceintegrity.storage.StoredVerdict
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import java.io.File
import kotlinx.coroutines.withContext

/**
 * Provides the on-device result of the Device Integrity check: signs of a rooted device.
 */
class LocalIntegrityProvider(
    private val context: Context,
    private val storage: DeviceIntegrityStorage,
    private val devicePolicyApi: DevicePolicyApi,
    private val analytics: DeviceIntegrityAnalytics,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Runs only while MAM and the compromised-device restriction are on; stores and returns the
     * verdict, or null when no check ran.
     */
    suspend fun runCheck(useCaseContext: DeviceIntegrityUseCaseContext? = null): StoredVerdict? {
        // Both flags must be true. If either is off, no event is logged, nothing is stored, and
        // null is returned.
        if (!devicePolicyApi.isMAMEnabled || !devicePolicyApi.enforceCompromisedDeviceRestriction) {
            return null
        }
        analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.localIntegrityStartedOperationalEvent)
        // File and package-manager lookups run on the IO dispatcher; the caller suspends until the
        // reason is known.
        val reason = withContext(dispatcherProvider.io) { findRootReason() }
        // A null reason means safe. For example, no test-keys tag, no su file and no listed
        // package give StoredVerdict(true, null), while an existing /sbin/su gives
        // StoredVerdict(false, "suBinary").
        val verdict = StoredVerdict(reason == null, reason)
        if (reason == null) {
            // The screen-named event is used when a use-case context is passed, otherwise the
            // generic operational event.
            analytics.trackPlatformEvent(
                useCaseContext?.let { GASDeviceIntegrityAnalytics.getLocalIntegritySuccessEvent(it.screenName) }
                    ?: GASDeviceIntegrityAnalytics.localIntegritySuccessOperationalEvent
            )
        } else {
            // The block event also carries the reason under the error_reason key.
            analytics.trackPlatformEvent(
                useCaseContext?.let { GASDeviceIntegrityAnalytics.getLocalIntegrityBlockEvent(it.screenName) }
                    ?: GASDeviceIntegrityAnalytics.localIntegrityBlockOperationalEvent,
                mapOf(ERROR_REASON_KEY to reason)
            )
        }
        // Stored only after the analytics events; storing commits synchronously and then notifies
        // update listeners asynchronously.
        storage.storeLocalVerdict(verdict)
        return verdict
    }

    /**
     * Only the first matching signal is reported. A device with both a test-keys build tag and an
     * su binary yields testKeys.
     */
    private fun findRootReason(): String? = when {
        // Build.TAGS can be null; the safe call plus == true treats null as no match.
        Build.TAGS?.contains(TEST_KEYS) == true -> REASON_TEST_KEYS
        // Any one of the listed su paths existing is enough.
        SU_PATHS.any { File(it).exists() } -> REASON_SU_BINARY
        ROOT_PACKAGES.any { isInstalled(it) } -> REASON_ROOT_APP
        else -> null
    }

    /**
     * A package counts as installed when getPackageInfo returns. NameNotFoundException maps to
     * false, and any other exception propagates out of runCheck.
     */
    private fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        private const val ERROR_REASON_KEY = "error_reason"
        private const val TEST_KEYS = "test-keys"
        private const val REASON_TEST_KEYS = "testKeys"
        private const val REASON_SU_BINARY = "suBinary"
        private const val REASON_ROOT_APP = "rootApp"

        private val SU_PATHS = listOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su"
        )
        private val ROOT_PACKAGES = listOf("eu.chainfire.supersu", "com.topjohnwu.magisk")
    }
}
