/*
 * Describes a collapsible epic-issues field that can be refreshed and cleared. Its factory takes
 * the callback that runs when the user opens a task item.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem

interface EpicIssuesField : CollapsibleField {
    fun refresh()

    fun clear()

    fun interface Factory {
        fun create(openTask: (TaskItem) -> Unit): EpicIssuesField
    }
}
