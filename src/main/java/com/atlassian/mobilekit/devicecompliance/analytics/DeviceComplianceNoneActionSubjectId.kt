package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

/**
 * None ActionSubject Id for events when no action subject id is relevant
 */

@Parcelize
object DeviceComplianceNoneActionSubjectId : DeviceComplianceActionSubjectId("none")
