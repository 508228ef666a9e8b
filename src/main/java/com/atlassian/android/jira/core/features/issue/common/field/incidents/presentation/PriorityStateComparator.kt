/*
 * Decides whether two priority rows show the same content, paired in the configurator with the
 * item-only PriorityItemIdComparator.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.incidents.domain.Priority

// Same content when the whole states are equal
internal object PriorityStateComparator : (SelectableState<Priority>, SelectableState<Priority>) -> Boolean {
    /**
     * Delegates to SelectableState's own equals instead of comparing only the wrapped item.
     */
    override fun invoke(lhs: SelectableState<Priority>, rhs: SelectableState<Priority>): Boolean = lhs == rhs
}
