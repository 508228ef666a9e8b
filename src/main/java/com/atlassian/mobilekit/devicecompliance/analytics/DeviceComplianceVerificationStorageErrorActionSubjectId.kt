package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

/**
 * ActionSubject Id for the storage error during verification
 */
@Parcelize
object DeviceComplianceVerificationStorageErrorActionSubjectId : DeviceComplianceActionSubjectId("storePolicy")
