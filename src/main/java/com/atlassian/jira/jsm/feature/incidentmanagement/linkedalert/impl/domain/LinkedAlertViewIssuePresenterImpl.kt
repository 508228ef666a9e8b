/*
 * Links the picked alerts to an incident issue by sending their ids to the API, with the request
 * moved onto the IO dispatcher.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlert
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlertViewIssuePresenter
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.data.LinkAlertsRequest
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.data.LinkedAlertsApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Links the alerts picked on an incident issue's screen to the incident, by their ids.
 */
class LinkedAlertViewIssuePresenterImpl @Inject constructor(
    private val api: LinkedAlertsApi,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : LinkedAlertViewIssuePresenter {

    /**
     * withContext suspends the caller until the POST finishes, so the calling thread is not
     * blocked. A failed request is thrown back to the caller. An empty list still sends a request
     * with no ids.
     */
    override suspend fun linkAlerts(issueId: Long, alerts: List<LinkedAlert>) = withContext(ioDispatcher) {
        api.linkAlerts(issueId, LinkAlertsRequest(alertIds = alerts.map { it.id }))
    }
}
