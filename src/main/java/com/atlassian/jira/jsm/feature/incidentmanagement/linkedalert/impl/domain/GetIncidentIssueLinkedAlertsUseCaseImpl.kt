/*
 * Reads the alerts linked to an incident issue from the API and maps them to domain LinkedAlert
 * values, as a cold one-item flow run on the IO dispatcher.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.domain

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.GetIncidentIssueLinkedAlertsUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlert
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.data.LinkedAlertsApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Linked alerts are not kept on the device, so every result source reads them from the network.
 */
class GetIncidentIssueLinkedAlertsUseCaseImpl @Inject constructor(
    private val api: LinkedAlertsApi,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : GetIncidentIssueLinkedAlertsUseCase {

    /**
     * resultSource is not used. Nothing runs until the flow is collected, and each collection
     * sends a new request. A failing request ends the flow with its exception.
     */
    override fun execute(issueId: Long, resultSource: ResultSource): Flow<List<LinkedAlert>> = flow {
        emit(api.getLinkedAlerts(issueId).data.map { LinkedAlert(id = it.id, tinyId = it.tinyId, message = it.message) })
    }.flowOn(ioDispatcher)
}
