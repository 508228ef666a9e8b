/*
 * Immutable description of one analytics event: screen, action, subject, subject id and how it is
 * tracked.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

public data class DeviceIntegrityEvent(
    val screenName: String,
    val action: DeviceIntegrityAction,
    val actionSubject: DeviceIntegrityActionSubject,
    val actionSubjectId: DeviceIntegrityActionSubjectId,
    val eventType: DeviceIntegrityEventType
)
