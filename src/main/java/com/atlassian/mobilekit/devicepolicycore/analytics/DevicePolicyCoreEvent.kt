/*
 * Holds the fixed fields of one analytics event; eventType decides which tracker call
 * DevicePolicyCoreAnalytics makes.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

data class DevicePolicyCoreEvent(
    val screenName: String,
    val action: DevicePolicyCoreAction,
    val actionSubject: DevicePolicyCoreActionSubject,
    val actionSubjectId: DevicePolicyCoreActionSubjectId,
    val eventType: DevicePolicyCoreEventType
)
