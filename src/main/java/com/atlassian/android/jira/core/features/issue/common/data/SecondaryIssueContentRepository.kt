/*
 * Defines how an issue's secondary content is fetched, as a flow of results that can expire.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.common.model.utils.ResultSource
import kotlinx.coroutines.flow.Flow

interface SecondaryIssueContentRepository {

    /**
     * issueId is a Long while projectId is a String. Being a Flow, the result can emit several
     * values over time.
     */
    fun getSecondaryContent(
        issueId: Long,
        projectId: String,
        source: ResultSource
    ): Flow<ExpirableResult<SecondaryContentResult>>
}
