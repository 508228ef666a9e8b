package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertResponse
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertStatusResponse
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.IncidentProvisionSettings
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.RespondersAlert
import com.atlassian.android.jira.core.incidents.data.IncidentCreateMeta
import com.atlassian.android.jira.core.incidents.domain.ChatChannel
import com.atlassian.android.jira.core.incidents.domain.Configuration
import com.atlassian.android.jira.core.incidents.domain.CreateIncident
import com.atlassian.android.jira.core.incidents.domain.CreateIncidentParams
import com.atlassian.android.jira.core.incidents.domain.Incident
import com.atlassian.android.jira.core.incidents.domain.JsdProjectPermissions
import com.atlassian.android.jira.core.incidents.domain.Service
import com.atlassian.android.jira.core.incidents.domain.Summary

/**
 * Remote operations on incidents, expressed in domain types. Each method is a suspend call. Note
 * that the issue id is a String for linkIssueIncidents but a Long for the other issue-based calls.
 */
interface RemoteIncidentsDataSource {

    /**
     * Returns the project's open incidents.
     */
    suspend fun getOngoingIncidents(projectId: String): List<Incident>

    /**
     * Returns the project's closed and resolved incidents.
     */
    suspend fun getPastIncidents(projectId: String): List<Incident>

    suspend fun getSummary(projectId: String): Summary

    suspend fun getIssueIncidents(issueId: Long): List<Incident>

    /**
     * Searches services by text. start is the offset of the first result wanted.
     */
    suspend fun getServices(query: String, start: Int): List<Service>

    /**
     * Searches the project's incidents of every status by text.
     */
    suspend fun getProjectIncidents(projectId: String, query: String): List<Incident>

    /**
     * Links the given incidents to one issue.
     */
    suspend fun linkIssueIncidents(issueId: String, incidentIds: List<String>)

    /**
     * Removes the links between one issue and the given incidents.
     */
    suspend fun deleteIssueIncidents(issueId: Long, incidentIds: List<String>)

    suspend fun getConfiguration(projectId: String): Configuration

    suspend fun getProjectPermissions(projectId: String): JsdProjectPermissions

    suspend fun getCreateMeta(projectId: String): IncidentCreateMeta

    /**
     * Submits a new incident built from the given parameters and returns the creation result.
     */
    suspend fun createIncident(projectId: String, createIncidentParams: CreateIncidentParams): CreateIncident

    /**
     * Loads the incident produced by a creation task, identified by that task's id.
     */
    suspend fun getCreatedIncident(projectId: String, incidentCreateTaskId: String): Incident

    /**
     * The result may be null, so callers must handle a null list as well as an empty one.
     */
    suspend fun getChatChannels(issueId: Long): List<ChatChannel>?

    suspend fun getResponderAlerts(issueId: Long): RespondersAlert

    suspend fun acknowledgeAlert(alertId: String): AckAlertResponse

    suspend fun getAcknowledgeAlertStatus(requestId: String): AckAlertStatusResponse

    suspend fun getIncidentProvision(issueId: Long): IncidentProvisionSettings

    /**
     * Answers only whether the account has access, dropping the rest of the response.
     */
    suspend fun hasOpsgenieAccess(accountId: String): Boolean
}
