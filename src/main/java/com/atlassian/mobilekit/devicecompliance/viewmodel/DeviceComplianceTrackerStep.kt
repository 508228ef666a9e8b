package com.atlassian.mobilekit.devicecompliance.viewmodel

import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerStatus

/**
 * Wraps the data for a device compliance tracker step.
 */
data class DeviceComplianceTrackerStep(
    val deviceComplianceEvent: Event.NonCompliantEvent?,
    val status: DeviceComplianceTrackerStatus,
    val showPrimaryAction: Boolean,
    val showSecondaryAction: Boolean
)
