/*
 * Maps a task to search info (id, summary, issue type id), so the current parent can serve as the
 * initially selected item.
 */
@file:JvmName("DefaultIssueParentHierarchySearchModelKt")

package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

internal fun Task.toIssueParentHierarchySearchInfo(): IssueParentHierarchySearchInfo =
    IssueParentHierarchySearchInfo(id, summary, issueType.id)
