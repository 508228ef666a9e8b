/*
 * Spinner adapter that also stores the chosen position, or NO_POSITION when nothing is chosen.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.common.SimpleSpinnerAdapter

abstract class SelectableSpinnerAdapter<T> : SimpleSpinnerAdapter<T>() {
    var selected: Int = NO_POSITION
}
