/*
 * Contract for detaching an issue's parent by project and issue id; suspends until done.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

interface RemoveIssueParent {

    suspend fun execute(projectId: Long, issueId: Long)
}
