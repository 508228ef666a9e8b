/*
 * Decides whether two severity sheet rows are the same entry; the severity configurator passes it
 * as the id comparator, next to a content check.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.incidents.domain.Severity

// Same entry when both states wrap the same severity
internal object SeverityItemIdComparator : (SelectableState<Severity>, SelectableState<Severity>) -> Boolean {
    /**
     * Only the wrapped severity is compared, so the selected flag never affects identity.
     */
    override fun invoke(lhs: SelectableState<Severity>, rhs: SelectableState<Severity>): Boolean = lhs.item == rhs.item
}
