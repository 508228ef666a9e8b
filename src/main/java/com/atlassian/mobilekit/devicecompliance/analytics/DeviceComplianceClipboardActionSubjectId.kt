package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

/**
 * ActionSubject Id for the clipboard leak
 */

@Parcelize
object DeviceComplianceClipboardActionSubjectId : DeviceComplianceActionSubjectId("clipboard")
