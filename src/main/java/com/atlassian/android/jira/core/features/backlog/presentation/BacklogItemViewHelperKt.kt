/*
 * Supplies section header text and a view-type shortcut for backlog rows.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.content.res.Resources

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.SprintState
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

/**
 * A null sprint gives the backlog title, an active sprint gives its name followed by the
 * active-sprint suffix string, and any other sprint gives its bare name.
 */
internal fun sprintHeaderText(sprint: Sprint?, resources: Resources): String? {
    return if (sprint == null) {
        resources.getString(R.string.backlog_title)
    } else if (sprint.state == SprintState.Active.state) {
        sprint.name + resources.getString(R.string.backlog_active_sprint_header)
    } else {
        sprint.name
    }
}

/**
 * The view type of this item's row.
 */
internal fun BacklogItem.getItemViewType(): Int = BacklogItemViewHelper.getItemViewType(this)
