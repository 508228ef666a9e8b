package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain

import com.atlassian.android.common.model.utils.ResultSource
import kotlinx.coroutines.flow.Flow

/**
 * The alerts linked to an incident issue, read from [resultSource].
 */
interface GetIncidentIssueLinkedAlertsUseCase {
    fun execute(issueId: Long, resultSource: ResultSource): Flow<List<LinkedAlert>>
}
