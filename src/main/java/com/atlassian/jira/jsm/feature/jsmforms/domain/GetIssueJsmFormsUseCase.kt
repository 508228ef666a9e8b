package com.atlassian.jira.jsm.feature.jsmforms.domain

import com.atlassian.android.common.model.utils.ResultSource
import kotlinx.coroutines.flow.Flow

/**
 * The forms attached to an issue.
 */
interface GetIssueJsmFormsUseCase {
    fun execute(issueId: Long, resultSource: ResultSource): Flow<List<JsmForm>>
}
