package com.atlassian.jira.jsm.feature.jsmforms.domain

import com.atlassian.jira.infrastructure.data.cache.ResultSource
import kotlinx.coroutines.flow.Flow

/**
 * The forms attached to an issue.
 */
interface GetIssueJsmFormsUseCase {
    fun execute(issueId: Long, resultSource: ResultSource): Flow<List<JsmForm>>
}
