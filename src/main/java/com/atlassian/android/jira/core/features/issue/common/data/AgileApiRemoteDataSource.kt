/*
 * Declares the remote call that ranks an issue, given its numeric id.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank

interface AgileApiRemoteDataSource {

    suspend fun rankIssue(issueId: Long, rank: Rank)
}
