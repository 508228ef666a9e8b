/*
 * Forwards ranking calls to the injected remote data source and changes nothing on the way. The
 * class and its method are open, so both can be overridden.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import javax.inject.Inject

open class AgileApiRepo @Inject constructor(
    private val agileApiRemoteDataSource: AgileApiRemoteDataSource
) {

    open suspend fun rankIssue(issueId: Long, rank: Rank) = agileApiRemoteDataSource.rankIssue(issueId, rank)
}
