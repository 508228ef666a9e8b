/*
 * Declares the operation that moves an issue, found by its numeric id, to a new Rank, returned as
 * a Completable.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import rx.Completable

interface AgileApiDataSource {
    fun rankIssue(
        issueId: Long,
        rank: Rank
    ): Completable
}
