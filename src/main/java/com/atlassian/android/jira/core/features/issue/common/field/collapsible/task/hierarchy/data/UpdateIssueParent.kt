package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import rx.Completable

/**
 * parentId may be null, which clears the parent; a failure is thrown to the caller.
 */
interface UpdateIssueParent {
    suspend fun execute(projectId: Long, childId: Long, parentId: Long?)
}
