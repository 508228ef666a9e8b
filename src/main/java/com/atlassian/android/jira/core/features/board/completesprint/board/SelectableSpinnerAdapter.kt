package com.atlassian.android.jira.core.features.board.completesprint.board

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.common.SimpleSpinnerAdapter

/**
 * This is a special spinner adapter which introduces the concept of selection to the [SimpleSpinnerAdapter].
 */
abstract class SelectableSpinnerAdapter<T> : SimpleSpinnerAdapter<T>() {
    /**
     * This is an index into the adapter's items, or NO_POSITION when nothing is selected. It
     * starts unselected.
     */
    var selected: Int = NO_POSITION
}
