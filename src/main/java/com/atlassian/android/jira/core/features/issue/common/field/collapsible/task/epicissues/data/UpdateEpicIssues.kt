/*
 * Contract to update epic issues for a key with a refresh flag, reporting only completion or
 * error.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data

import rx.Completable

interface UpdateEpicIssues {

    operator fun invoke(issueKey: String, refresh: Boolean): Completable
}
