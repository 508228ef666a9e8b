/*
 * Maps each notification in a section to its line items, choosing the item action from the type of
 * the enclosing section notification.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import com.atlassian.android.jira.core.features.notification.data.Notification
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationLineItem.NotificationItem
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationLineItem.NotificationItem.NotificationItemAction.CLEAR
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationLineItem.NotificationItem.NotificationItemAction.NONE
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.ExpandedGroup

/**
 * Issue notifications are expanded into line items by the presenter;
 * any other notification becomes a single [NotificationItem].
 */
internal class NotificationToLineItems(
    private val parent: Notification?,
    private val presenter: NotificationListPresenter,
    private val expandedIds: Set<ExpandedGroup>
) : (Notification) -> Sequence<NotificationLineItem> {

    override fun invoke(notification: Notification): Sequence<NotificationLineItem> {
        val parentSectionType = parent?.type

        // Items inside an ISSUE section get NONE. Any other section type, or a null parent, gives
        // CLEAR.
        val action = if (parentSectionType == "ISSUE") NONE else CLEAR

        // Issue notifications can expand into several rows, so the presenter builds them from the
        // current expanded groups; every other type yields exactly one row.
        return if (notification.type == "ISSUE") {
            presenter.addNotificationItemForIssue(notification, action, expandedIds)
        } else {
            sequenceOf(NotificationItem(notification = notification, action = action))
        }
    }
}
