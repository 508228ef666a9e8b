package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

/**
 * ActionSubject Id for the logout
 */
@Parcelize
object DeviceComplianceLogoutActionSubjectId : DeviceComplianceActionSubjectId("logout")
