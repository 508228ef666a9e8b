/*
 * Decides whether two severity rows show the same content, paired in the configurator with the
 * item-only SeverityItemIdComparator.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.incidents.domain.Severity

// Same content when the whole states are equal
internal object SeverityStateComparator : (SelectableState<Severity>, SelectableState<Severity>) -> Boolean {
    /**
     * Delegates to SelectableState's own equals instead of comparing only the wrapped item.
     */
    override fun invoke(lhs: SelectableState<Severity>, rhs: SelectableState<Severity>): Boolean = lhs == rhs
}
