package com.atlassian.mobilekit.devicepolicycore.push

/**
 * What a push received in the background left to do on the next foreground.
 */
enum class SilentPushNotificationStatus {
    POLICY_UPDATE_RECEIVED
}
