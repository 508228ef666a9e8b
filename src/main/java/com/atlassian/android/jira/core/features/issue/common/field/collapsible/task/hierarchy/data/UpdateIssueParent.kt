package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import rx.Completable

/**
 * parentId may be null; the Completable only reports success or failure.
 */
interface UpdateIssueParent {
    fun execute(projectId: Long, childId: Long, parentId: Long?): Completable
}
