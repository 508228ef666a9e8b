/*
 * Sorts transition fields by ascending order using compareValues, which ranks a null before any
 * non-null value.
 */
package com.atlassian.android.jira.core.features.issue.transition

import com.atlassian.android.jira.core.features.issue.view.transition.TransitionField

internal class TransitionFieldOrderComparator : Comparator<TransitionField> {
    override fun compare(o1: TransitionField, o2: TransitionField) = compareValues(o1.order, o2.order)
}
