package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcelable

/**
 * Where the compliance tracker screen stands: showing the event, running its action, or showing
 * the action's error.
 */
abstract class DeviceComplianceTrackerStatus : Parcelable
