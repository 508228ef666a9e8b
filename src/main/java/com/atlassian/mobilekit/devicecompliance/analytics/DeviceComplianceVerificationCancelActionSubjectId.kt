package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

/**
 * ActionSubject Id for the cancel verification
 */

@Parcelize
object DeviceComplianceVerificationCancelActionSubjectId : DeviceComplianceActionSubjectId("verificationCanceled")
