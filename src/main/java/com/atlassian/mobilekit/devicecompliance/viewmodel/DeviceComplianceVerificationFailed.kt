package com.atlassian.mobilekit.devicecompliance.viewmodel

import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceInfo

/**
 * Verification step that carries the compliance info describing the failed check.
 */
internal data class DeviceComplianceVerificationFailed(val deviceComplianceInfo: DeviceComplianceInfo) : DeviceComplianceVerificationStep()
