package com.atlassian.jira.feature.push.notification.channel

/**
 * Whether the system lets the app post push notifications.
 */
interface IsPushNotificationGrantedUseCase {
    fun execute(): Boolean
}
