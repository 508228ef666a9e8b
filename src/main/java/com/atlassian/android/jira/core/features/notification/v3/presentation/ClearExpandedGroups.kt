/*
 * Collapses all expanded notification groups: it ignores the incoming set and always returns an
 * empty one.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.ExpandedGroup

internal object ClearExpandedGroups : (Set<ExpandedGroup>) -> Set<ExpandedGroup> {
    override fun invoke(expandedIds: Set<ExpandedGroup>): Set<ExpandedGroup> {
        return emptySet()
    }
}
