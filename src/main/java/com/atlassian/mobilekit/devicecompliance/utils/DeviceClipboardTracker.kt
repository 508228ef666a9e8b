/*
 * Clears the system clipboard whenever its primary clip changes while the app is in the foreground
 * and either the clipboard or the data-export restriction is enforced, and reports each clearing
 * as an analytics event. Foreground state comes from the activity tracker callbacks, which flip a
 * single flag. The clipboard listener is not attached at construction but by a runnable posted
 * with a 500 ms delay on the given handler, which defaults to the main looper.
 */
package com.atlassian.mobilekit.devicecompliance.utils

import android.app.Activity
import android.content.ClipboardManager
import android.content.ClipboardManager.OnPrimaryClipChangedListener
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerListener

internal class DeviceClipboardTracker(
    context: Context,
    trackerApi: ActivityTrackerApi,
    private val complianceAnalytics: DeviceComplianceAnalytics,
    private val devicePolicyApi: DevicePolicyApi,
    handler: Handler = Handler(Looper.getMainLooper()),
) : ActivityTrackerListener, OnPrimaryClipChangedListener {

    /**
     * Defers the initialization of the clipboard manager instead of doing it right away.
     */
    private val runnable = Runnable {
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.addPrimaryClipChangedListener(this)
    }

    init {
        trackerApi.registerListener(this)
        // Clip changes that happen before this delayed runnable runs are never seen, because no
        // listener is attached until then.
        handler.postDelayed(runnable, 500)
    }

    private var clipboardManager: ClipboardManager? = null
    /**
     * Starts false, so nothing is cleared until the tracker first reports onAppForeground, even if
     * the restriction is already on.
     */
    private var isAppForeground = false

    override fun onAppForeground() {
        isAppForeground = true
    }

    override fun onAppBackground() {
        isAppForeground = false
    }

    override fun notifyActivityCreated(activity: Activity) = Unit
    override fun notifyActivityResumed(activity: Activity) = Unit
    override fun notifyActivityDestroyed(activity: Activity) = Unit

    override fun onPrimaryClipChanged() {
        // Clear the clipboard if the policy applies while the app is in foreground and data exists
        if (shouldEnforceSecurity() && isAppForeground && (clipboardManager == null || clipboardManager?.hasPrimaryClip() == true)) {
            clearClipboard()
        }
    }

    private fun clearClipboard() {
        clipboardManager?.clearPrimaryClip()
        sendAnalytics()
    }

    /**
     * Either restriction alone is enough to clear the clipboard.
     */
    private fun shouldEnforceSecurity(): Boolean = devicePolicyApi.enforceClipboardRestriction || devicePolicyApi.enforceDataExportRestriction

    private fun sendAnalytics() {
        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.deviceComplianceClipboardLeakEvent)
    }
}
