/*
 * Watches device policy, device integrity and app foreground events, and brings up or updates a
 * compliance tracker screen whenever the device breaks a policy rule, finishing that screen once
 * it complies. Every trigger runs checkForCompliance, which tests the rules in a fixed priority
 * order and stores the first failure in deviceComplianceInfo. It then posts one shared runnable on
 * the handler, and that runnable later reads the same field. Activity callbacks also apply the
 * screenshot restriction by securing windows and tracking dialog fragments.
 */
package com.atlassian.mobilekit.devicecompliance.util

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.screenshot.FlagSecureHelper
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceInfo
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity
import com.atlassian.mobilekit.deviceintegrity.Compromised
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityUpdateListener
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener
import javax.inject.Inject

/**
 * The handler defaults to the main looper, so the delayed task that starts or updates activities
 * runs on the UI thread.
 */
internal class DeviceComplianceChecker(
    private val context: Context,
    private val trackerApi: DeviceComplianceActivityTrackerApi,
    private val handler: Handler = Handler(Looper.getMainLooper())
) : DevicePolicyChangeListener, DeviceComplianceActivityTrackerListener, DeviceIntegrityUpdateListener {

    @Inject
    internal lateinit var devicePolicyApi: DevicePolicyApi

    @Inject
    internal lateinit var localAuthSystem: DeviceComplianceLocalAuthSystem

    @Inject
    internal lateinit var deviceIntegrity: DeviceIntegrityModuleApi

    @Inject
    internal lateinit var complianceAnalytics: DeviceComplianceAnalytics

    @Inject
    internal lateinit var dialogFragmentTracker: DeviceComplianceDialogFragmentTracker

    /**
     * Holds the reason from the most recent failing check; each failing branch replaces it with a
     * fresh object that carries only that one reason, and the delayed task reads it when it runs.
     */
    private var deviceComplianceInfo = DeviceComplianceInfo()

    /**
     * A single instance lets clearTasks remove a pending post by identity.
     */
    private val runCompliantTask = Runnable { handleComplianceCheck() }

    init {
        // Injection must come first, because the following registrations read lateinit fields that
        // would otherwise throw.
        DeviceComplianceContainer.component.inject(this)
        devicePolicyApi.registerDevicePolicyChangeListener(this)
        deviceIntegrity.registerListener(this)
        trackerApi.registerListener(this)
    }

    override fun onDevicePolicyChanged() {
        checkForCompliance()
    }

    override fun onDeviceIntegrityUpdated() {
        checkForCompliance()
    }

    override fun onAppForeground() {
        checkForCompliance()
    }

    override fun onAppBackground() {}

    /**
     * When the restriction is off, callbacks are removed, so dialogs in this activity are no
     * longer secured by the tracker.
     */
    override fun notifyActivityCreated(activity: Activity) {
        if (devicePolicyApi.enforceScreenshotRestriction) {
            FlagSecureHelper.markSecure(activity)
            registerFragmentCallbacks(activity)
        } else {
            unregisterFragmentCallbacks(activity)
        }
    }

    override fun notifyActivityDestroyed(activity: Activity) {
        unregisterFragmentCallbacks(activity)
    }

    override fun notifyActivityInForeground() {
        if (devicePolicyApi.enforceScreenshotRestriction) {
            FlagSecureHelper.markSecure(trackerApi.foregroundActivity)
        }
        // Skipped when the tracker screen itself comes to the front, so its own appearance does
        // not trigger another check.
        if (trackerApi.foregroundActivity != null &&
            trackerApi.foregroundActivity !is DeviceComplianceTrackerActivity) {
            checkForCompliance()
        }
    }

    private fun checkForCompliance() {
        // Cancels any pending post, so triggers within 500 ms collapse into one and only the
        // latest result reaches the UI.
        clearTasks()
        // The branch order sets priority: if storage is bad and the policy is also stale, only
        // isStorageHealthy = false is reported.
        val isCompliant = when {
            devicePolicyApi.isStorageBad -> {
                deviceComplianceInfo = DeviceComplianceInfo(isStorageHealthy = false)
                false
            }
            devicePolicyApi.hasStalePolicy -> {
                deviceComplianceInfo = DeviceComplianceInfo(isStalePolicy = true)
                false
            }
            isMinOSVersionUnSupported() -> {
                deviceComplianceInfo =
                    DeviceComplianceInfo(minOSVersion = devicePolicyApi.minOSRestriction)
                false
            }
            devicePolicyApi.enforceLocalAuth && !localAuthSystem.isSetup() -> {
                deviceComplianceInfo = DeviceComplianceInfo(isLocalAuthSetup = false)
                false
            }
            // also{} stores the encryption info before the boolean is tested, so a passing
            // encryption check still resets the field to an empty DeviceComplianceInfo.
            devicePolicyApi.enforceDeviceEncryptionRestriction &&
                !getDeviceEncryptionStatus().also { deviceComplianceInfo = it.first }.second -> {
                false
            }
            devicePolicyApi.enforceCompromisedDeviceRestriction &&
                deviceIntegrity.currentStatus is Compromised -> {
                    deviceComplianceInfo = DeviceComplianceInfo(isCompromisedDetected = true)
                    false
                }
            else -> {
                true
            }
        }

        if (!isCompliant) {
            // Non-compliant results reach the UI after a 500 ms delay; compliant results finish
            // the tracker screen only if it is resumed and still alive, and do nothing otherwise.
            handler.postDelayed(runCompliantTask, 500L)
        } else {
            trackerApi.complianceActivityResumedRef?.get()?.let { complianceActivity ->
                if (!complianceActivity.isFinishing && !complianceActivity.isDestroyed) {
                    complianceAnalytics.trackPlatformEvent(
                        GASDeviceComplianceEvents.deviceComplianceTrackerVerifiedEvent
                    )
                    complianceActivity.finish()
                }
            }
        }
    }

    private fun clearTasks() {
        handler.removeCallbacks(runCompliantTask)
    }

    private fun handleComplianceCheck() {
        // With no foreground activity the task does nothing; an open tracker is updated in place
        // rather than launched again.
        trackerApi.foregroundActivity?.let { activity ->
            if (activity is DeviceComplianceTrackerActivity) {
                activity.updateComplianceInfo(deviceComplianceInfo)
            } else {
                startDeviceComplianceActivity(activity, deviceComplianceInfo)
            }
        }
    }

    /**
     * A null restriction means no minimum; for example, a minimum of 29 on SDK 28 counts as
     * unsupported.
     */
    private fun isMinOSVersionUnSupported(): Boolean {
        val minOSVersion = devicePolicyApi.minOSRestriction ?: return false
        return Build.VERSION.SDK_INT < minOSVersion
    }

    @Suppress("DEPRECATION")
    /**
     * @return Pair of DeviceComplianceInfo and a boolean value
     * DeviceComplianceInfo is object for representing the status of device encryption
     * boolean value is for representing if device encryption is compliant or not
     */
    private fun getDeviceEncryptionStatus(): Pair<DeviceComplianceInfo, Boolean> {
        val devicePolicyManager =
            context.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager
        var deviceComplianceInfo = DeviceComplianceInfo()
        // A missing DevicePolicyManager counts as non-compliant and carries empty info.
        if (devicePolicyManager == null) return deviceComplianceInfo to false

        val isCompliant: Boolean
        // ACTIVE and any status code not listed here count as compliant; only the three explicit
        // failure statuses set a reason flag.
        when (devicePolicyManager.storageEncryptionStatus) {
            DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED -> {
                isCompliant = false
                deviceComplianceInfo = deviceComplianceInfo.copy(isDeviceEncryptionUnSupported = true)
            }

            DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE -> {
                isCompliant = false
                deviceComplianceInfo = deviceComplianceInfo.copy(isDeviceEncrypted = false)
            }

            DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY -> {
                isCompliant = false
                deviceComplianceInfo = deviceComplianceInfo.copy(isUsingDefaultEncryptionKey = true)
            }

            DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE -> {
                isCompliant = true
            }

            else -> {
                isCompliant = true
            }
        }
        return deviceComplianceInfo to isCompliant
    }

    private fun startDeviceComplianceActivity(
        activity: Activity,
        deviceComplianceInfo: DeviceComplianceInfo
    ) {
        val intent = DeviceComplianceTrackerActivity.createNewIntent(activity, deviceComplianceInfo).apply {
            // REORDER_TO_FRONT brings an existing tracker activity in the task forward instead of
            // stacking a new instance.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        activity.startActivity(intent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun registerFragmentCallbacks(activity: Activity) {
        // Only FragmentActivity has a support fragment manager; other activities are ignored, and
        // true also tracks nested child fragments.
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                dialogFragmentTracker,
                true
            )
        }
    }

    private fun unregisterFragmentCallbacks(activity: Activity) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(dialogFragmentTracker)
        }
    }

    private companion object
}
