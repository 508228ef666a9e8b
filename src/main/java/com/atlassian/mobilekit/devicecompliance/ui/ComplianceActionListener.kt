package com.atlassian.mobilekit.devicecompliance.ui

/**
 * Implemented by the activity that hosts a [DeviceComplianceView], to run the view's action.
 */
interface ComplianceActionListener {
    fun onComplianceActionClicked()
}
