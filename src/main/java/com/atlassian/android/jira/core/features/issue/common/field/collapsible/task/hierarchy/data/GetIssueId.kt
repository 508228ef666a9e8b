/*
 * Read-only view of an issue id, which may be null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

interface GetIssueId {
    val issueId: Long?
}
