package com.atlassian.jira.jsm.feature.incidentmanagement.chat

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import com.atlassian.android.jira.core.incidents.domain.ChatChannel
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.jira.feature.issue.common.data.isJsmIncident
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

/**
 * The chat channels of an incident issue: the stored ones, then the server's once they have expired. Other issues
 * have none, and the service's channels are not asked for them.
 */
class GetChatChannelUseCase @Inject constructor(
    private val incidentsRepository: IncidentsRepository,
) {
    fun getIssueChatChannels(issue: Issue, source: ResultSource): Flow<List<ChatChannel>> =
        if (issue.isJsmIncident()) incidentsRepository.getIssueChatChannels(issue.id) else flowOf(emptyList())
}
