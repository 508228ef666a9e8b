package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

/**
 * ActionSubject Id for the passed verification
 */
@Parcelize
object DeviceComplianceTrackerVerifiedActionSubjectId : DeviceComplianceActionSubjectId("deviceComplianceVerified")
