package com.atlassian.mobilekit.base.contract

interface AtlassianNotificationService {
    /**
     * @param notification notification to be displayed
     * @return notification id that can be used to identify particular instance of created notification
     */
    fun showNotification(notification: AtlassianNotification<AtlassianNotificationType>): Int
    /**
     * Takes the id returned by showNotification together with that notification's uniqueTag.
     */
    fun hideNotification(notificationId: Int, uniqueTag: String)
}
