/*
 * Builds a transform that marks one grouped notification as expanded by adding an entry for it to
 * the current set of expanded groups.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationLineItem.NotificationItem
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.ExpandedGroup

internal class ExpandGroupAction(private val item: NotificationItem) :
    (Set<ExpandedGroup>) -> Set<ExpandedGroup> {
    override fun invoke(expandedIds: Set<ExpandedGroup>): Set<ExpandedGroup> {
        val id = item.notification.id
        // Children record only the values that are unread at this moment, so the grouped-issue
        // rendering keeps showing them after they are read.
        val expandedItem = ExpandedGroup(
            id = id,
            children = item.notification.values
                .filterNot { it.isRead }
                .mapTo(mutableSetOf()) { it.id }
        )

        return expandedIds + expandedItem
    }
}
