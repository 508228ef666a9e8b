package com.atlassian.mobilekit.devicecompliance.viewmodel

import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceInfo

/**
 * Tracker step carrying the compliance info to be shown as an error.
 */
internal data class ShowComplianceError(val deviceComplianceInfo: DeviceComplianceInfo) : DeviceComplianceTrackerStep()
