/*
 * Tells whether a notification type is the session timeout type, using an is-check.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.base.contract.AtlassianNotificationType

object SessionTimeoutNotification {

    fun contains(notificationType: AtlassianNotificationType): Boolean {
        return notificationType.isSessionTimeoutNotification()
    }
}
