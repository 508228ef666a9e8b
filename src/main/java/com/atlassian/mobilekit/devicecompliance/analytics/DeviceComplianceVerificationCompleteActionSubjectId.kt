package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

/**
 * ActionSubject Id for the complete verification
 */
@Parcelize
object DeviceComplianceVerificationCompleteActionSubjectId : DeviceComplianceActionSubjectId("verificationComplete")
