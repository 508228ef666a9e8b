/*
 * Holds at most one SilentPushNotificationStatus between pushes, and get returns null when nothing
 * is stored.
 */
package com.atlassian.mobilekit.devicepolicycore.push

interface SilentPushNotificationStoreApi {
    fun getSilentPushNotificationStatus(): SilentPushNotificationStatus?
    fun saveSilentPushNotificationStatusAsync(status: SilentPushNotificationStatus)
    fun removeSilentPushNotificationStatusAsync()
}
