package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcelable

/**
 * Represents the id of the element that the device compliance action was performed on
 */
sealed class DeviceComplianceActionSubjectId(val subjectId: String) : Parcelable
