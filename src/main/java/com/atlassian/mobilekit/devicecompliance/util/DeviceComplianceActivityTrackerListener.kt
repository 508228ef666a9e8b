/*
 * Callbacks the activity tracker sends to each registered listener when the app or an Activity
 * changes lifecycle state.
 */
package com.atlassian.mobilekit.devicecompliance.util

import android.app.Activity

interface DeviceComplianceActivityTrackerListener {
    fun onAppForeground()
    fun onAppBackground()
    fun notifyActivityInForeground()
    fun notifyActivityCreated(activity: Activity)
    fun notifyActivityDestroyed(activity: Activity)
}
