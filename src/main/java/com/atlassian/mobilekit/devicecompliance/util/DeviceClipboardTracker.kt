/*
 * Clears the clipboard whenever it changes while the app is in the foreground and a policy
 * restricts clipboard use or data export, and logs each clear as an analytics event. The tracker's
 * foreground and background callbacks keep isAppForeground current. The clipboard listener is
 * registered later, on the handler's looper (the main one by default), and not in the constructor.
 */
package com.atlassian.mobilekit.devicecompliance.util

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi

class DeviceClipboardTracker(
    application: Application,
    trackerApi: DeviceComplianceActivityTrackerApi,
    private val complianceAnalytics: DeviceComplianceAnalytics,
    private val devicePolicyApi: DevicePolicyApi,
    handler: Handler = android.os.Handler(Looper.getMainLooper())
) : DeviceComplianceActivityTrackerListener, ClipboardManager.OnPrimaryClipChangedListener {
    private var clipboardManager: ClipboardManager? = null

    /**
     * Stays false until the tracker reports the first foreground event, so clipboard changes
     * before then are left alone.
     */
    private var isAppForeground: Boolean = false

    private val runnable = Runnable {
        clipboardManager = application.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.addPrimaryClipChangedListener(this)
    }

    init {
        trackerApi.registerListener(this)
        handler.post(runnable)
    }

    override fun onAppForeground() {
        isAppForeground = true
    }

    override fun onAppBackground() {
        isAppForeground = false
    }

    override fun onPrimaryClipChanged() {
        if (shouldEnforceSecurity() && isAppForeground) {
            // takeIf returns the manager only when it holds no clip, and that skips run. When a
            // clip is present, or the manager is null, run clears it by the method that fits the
            // API level.
            clipboardManager?.takeIf { !it.hasPrimaryClip() } ?: run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    clearClipboardApi28AndAbove()
                } else {
                    clearClipboardApi24()
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun clearClipboardApi28AndAbove() {
        clipboardManager?.clearPrimaryClip()
        sendAnalytics()
    }

    private fun clearClipboardApi24() {
        clipboardManager?.let {
            // Setting " " fires this listener again; this check keeps that repeat call from
            // rewriting the clip and sending a second event.
            if (it.text != " ") {
                it.setText(" ")
                sendAnalytics()
            }
        }
    }

    override fun notifyActivityInForeground() {}
    override fun notifyActivityCreated(activity: Activity) {}
    override fun notifyActivityDestroyed(activity: Activity) {}

    /**
     * Either policy flag alone is enough to enforce.
     */
    private fun shouldEnforceSecurity(): Boolean =
        devicePolicyApi.enforceClipboardRestriction || devicePolicyApi.enforceDataExportRestriction

    private fun sendAnalytics() {
        complianceAnalytics
            .trackPlatformEvent(GASDeviceComplianceEvents.deviceComplianceClipboardLeakEvent)
    }

    companion object
}
