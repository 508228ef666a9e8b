/*
 * Orders map entries by their field's order value, so sorting a field map puts fields in ascending
 * order; keys are ignored.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField

internal class FieldOrderComparator : Comparator<Map.Entry<*, IssueField>> {
    override fun compare(
        o1: Map.Entry<*, IssueField>,
        o2: Map.Entry<*, IssueField>
    ) = compareValues(o1.value.order, o2.value.order)
}
