/*
 * Lists what an event acts on, each with its tracker subject string.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

enum class DevicePolicyCoreActionSubject(val subjectName: String) {
    POLICY("policy"),
    ERROR("error"),
    MAM_PUSH_NOTIFICATION("mamPushNotification")
}
