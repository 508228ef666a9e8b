/*
 * Loads an issue's hierarchy as a Completable, with refresh false unless asked.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import rx.Completable

interface FetchIssueHierarchy {
    fun execute(issueId: Long, refresh: Boolean = false): Completable
}
