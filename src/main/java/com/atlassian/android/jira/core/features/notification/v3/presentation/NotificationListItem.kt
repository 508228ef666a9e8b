package com.atlassian.android.jira.core.features.notification.v3.presentation

/**
 * A row of the notification list, showing the line item it is given.
 */
interface NotificationListItem<M : NotificationLineItem> {
    var lineItem: M?
}
