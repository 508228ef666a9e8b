package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

/**
 * ActionSubject Id for the retry verification
 */
@Parcelize
object DeviceComplianceVerificationRetryActionSubjectId : DeviceComplianceActionSubjectId("deviceComplianceRetry")
