/*
 * Pairs a parent task with a flag saying whether it can be removed.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

data class ParentIssue(val parent: Task, val canRemove: Boolean)
