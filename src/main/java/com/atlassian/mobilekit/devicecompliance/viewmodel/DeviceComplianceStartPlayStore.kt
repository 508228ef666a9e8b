package com.atlassian.mobilekit.devicecompliance.viewmodel

/**
 * Compliance verification step; instantAppKey defaults to null when no key is supplied.
 */
internal data class DeviceComplianceStartPlayStore(val instantAppKey: String? = null) : DeviceComplianceVerificationStep()
