package com.atlassian.mobilekit.devicecompliance.analytics

/**
 * Represents the device compliance event, which consists of the component, action and action subject
 */
data class DeviceComplianceEvent(
    val screenName: DeviceComplianceScreen,
    val action: DeviceComplianceAction,
    val actionSubject: DeviceComplianceActionSubject,
    val actionSubjectId: DeviceComplianceActionSubjectId,
    val eventType: DeviceComplianceEventType,
)
