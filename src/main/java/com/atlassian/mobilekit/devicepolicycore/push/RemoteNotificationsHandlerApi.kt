/*
 * Takes a push payload's key-value map, whose values may be null, and returns a Boolean.
 */
package com.atlassian.mobilekit.devicepolicycore.push

interface RemoteNotificationsHandlerApi {
    fun handleRemoteNotification(notificationData: Map<String, String?>): Boolean
}
