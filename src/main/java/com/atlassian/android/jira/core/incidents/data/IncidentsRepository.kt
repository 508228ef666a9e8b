/*
 * Declares the data operations for incidents: project summaries, configuration, ongoing and past
 * incidents, issue-linked incidents and chat channels, creation metadata, incident creation,
 * responder alerts, services, permissions and alert acknowledgement. Several reads come in pairs
 * of a non-suspending method returning a Flow and a suspend method returning one result for the
 * same id. Creating an incident is two calls: createIncident, then getCreatedIncident with a
 * create task id for the same project. Acknowledging an alert likewise pairs acknowledgeAlert with
 * getAcknowledgeAlertStatus, which takes a request id.
 */
package com.atlassian.android.jira.core.incidents.data

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertResponse
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertStatusResponse
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.IncidentProvisionSettings
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.RespondersAlert
import com.atlassian.android.jira.core.incidents.domain.ChatChannel
import com.atlassian.android.jira.core.incidents.domain.Configuration
import com.atlassian.android.jira.core.incidents.domain.CreateIncident
import com.atlassian.android.jira.core.incidents.domain.CreateIncidentParams
import com.atlassian.android.jira.core.incidents.domain.Incident
import com.atlassian.android.jira.core.incidents.domain.JsdProjectPermissions
import com.atlassian.android.jira.core.incidents.domain.Service
import com.atlassian.android.jira.core.incidents.domain.Summary
import kotlinx.coroutines.flow.Flow

interface IncidentsRepository {
    /**
     * Flow variant keyed by project id; fetchSummary is its one-shot suspend counterpart.
     */
    fun getSummaryThenFetchIfExpired(projectId: String): Flow<Summary>

    suspend fun fetchSummary(projectId: String): Summary

    fun getConfigurationThenFetchIfExpired(projectId: String): Flow<Configuration>

    suspend fun fetchConfiguration(projectId: String): Configuration

    fun getOngoingIncidentsThenFetchIfExpired(projectId: String): Flow<List<Incident>>

    suspend fun fetchOngoingIncidents(projectId: String): List<Incident>

    fun getPastIncidentsButFetchIfExpired(projectId: String): Flow<List<Incident>>

    suspend fun fetchPastIncidents(projectId: String): List<Incident>

    /**
     * Takes a free-text query and returns a single list rather than a Flow.
     */
    suspend fun getProjectIncidents(projectId: String, query: String): List<Incident>

    suspend fun getIncidentProvision(issueId: Long): IncidentProvisionSettings

    /**
     * Whether the user with this account id may use Opsgenie; always asked of the network.
     */
    suspend fun hasOpsgenieAccess(accountId: String): Boolean

    suspend fun fetchIssueIncidents(issueId: Long): List<Incident>

    fun getIssueIncidentsThenFetchIfExpired(issueId: Long): Flow<List<Incident>>

    /**
     * Takes whole Incident objects, whereas deleteIssueIncidents takes id strings.
     */
    suspend fun linkIssueIncidents(issueId: Long, incidentIds: List<Incident>)

    suspend fun deleteIssueIncidents(issueId: Long, incidentIds: List<String>)

    suspend fun getCreateMeta(projectId: String): IncidentCreateMeta

    suspend fun createIncident(projectId: String, createIncidentParams: CreateIncidentParams): CreateIncident

    /**
     * Takes the project id again alongside the create task id.
     */
    suspend fun getCreatedIncident(projectId: String, incidentCreateTaskId: String): Incident

    suspend fun getResponderAlerts(issueId: Long): RespondersAlert

    fun getIssueChatChannels(issueId: Long): Flow<List<ChatChannel>>

    /**
     * Both parameters have defaults, so getServices() asks with an empty query from position zero.
     */
    suspend fun getServices(query: String = "", start: Int = 0): List<Service>

    suspend fun getPermissions(projectId: String): JsdProjectPermissions

    suspend fun acknowledgeAlert(alertId: String): AckAlertResponse

    suspend fun getAcknowledgeAlertStatus(requestId: String): AckAlertStatusResponse
}
