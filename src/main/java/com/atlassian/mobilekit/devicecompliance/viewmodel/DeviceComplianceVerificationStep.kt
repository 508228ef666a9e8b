package com.atlassian.mobilekit.devicecompliance.viewmodel

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationStatus

/**
 * Wraps the status of the device compliance verification flow.
 */
data class DeviceComplianceVerificationStep(
    val status: DeviceComplianceVerificationStatus
)
