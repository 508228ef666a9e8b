/*
 * Declares entry points that fill in the dependencies of the compliance module and of the tracker
 * and verification activities; the overload is picked by the static type of the target.
 */
package com.atlassian.mobilekit.devicecompliance.di

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModule
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity

internal interface DeviceComplianceComponent {
    fun inject(target: DeviceComplianceModule)

    fun inject(target: DeviceComplianceTrackerActivity)

    fun inject(target: DeviceComplianceVerificationActivity)
}
