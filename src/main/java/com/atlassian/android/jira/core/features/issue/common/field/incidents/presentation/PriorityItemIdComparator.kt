/*
 * Decides whether two priority sheet rows are the same entry; the configurator passes it as the id
 * comparator, next to a stricter content check.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.incidents.domain.Priority

// Same entry when both states wrap the same priority
internal object PriorityItemIdComparator : (SelectableState<Priority>, SelectableState<Priority>) -> Boolean {
    /**
     * Only the wrapped priority is compared, so the selected flag never affects identity.
     */
    override fun invoke(lhs: SelectableState<Priority>, rhs: SelectableState<Priority>): Boolean = lhs.item == rhs.item
}
