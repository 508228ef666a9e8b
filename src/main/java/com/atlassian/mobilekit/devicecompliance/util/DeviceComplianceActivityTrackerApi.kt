/*
 * Gives access to the foreground Activity and the resumed compliance Activity reference, and
 * registers lifecycle listeners.
 */
package com.atlassian.mobilekit.devicecompliance.util

import android.app.Activity
import java.lang.ref.WeakReference

interface DeviceComplianceActivityTrackerApi {
    fun getForegroundActivity(): Activity?
    fun getComplianceActivityResumedRef(): WeakReference<Activity?>
    fun registerListener(listener: DeviceComplianceActivityTrackerListener)
}
