/*
 * Turns one grouped issue notification into a lazy sequence of line items. It yields a parent row
 * built from the first value, then child rows for the remaining values, but only when the group is
 * expanded.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import com.atlassian.android.jira.core.features.notification.data.Notification
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationLineItem.NotificationItem
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationLineItem.NotificationItem.NotificationItemAction
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.ExpandedGroup

internal fun addNotificationItemForGroupedIssue(
    expandedIds: Set<ExpandedGroup>,
    notification: Notification,
    action: NotificationItemAction
): Sequence<NotificationItem> {
    return sequence {
        // The group counts as expanded only if an entry has the same notification id; null means
        // collapsed.
        val expandedItem = expandedIds.firstOrNull { (id, _) -> id == notification.id }

        // first() throws when the notification has no values, so a group needs at least one.
        val parentValue = notification.values.first()
        val parentItem = notification.copy(
            title = parentValue.subtitle?.takeIf(String::isNotEmpty) ?: parentValue.title,
            description = parentValue.description,
            icon = parentValue.icon,
            values = notification.values.minus(parentValue)
        )

        yield(
            NotificationItem(
                notification = parentItem,
                expanded = expandedItem != null,
                action = action
            )
        )

        expandedItem ?: return@sequence

        val children = parentItem.values
            .filter { it.id in expandedItem.children || !it.isRead }

        children.forEach {
            yield(
                NotificationItem(
                    notification = it,
                    child = true,
                    action = action
                )
            )
        }
    }
}
