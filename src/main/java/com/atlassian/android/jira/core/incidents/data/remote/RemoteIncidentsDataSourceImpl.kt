/*
 * Implements the remote incidents data source on top of the Retrofit API. Each response goes
 * through an injected transformation class, whose extension toModel functions are brought into
 * scope with with(...); the receiver type picks the overload. Most list and configuration models
 * are stamped with dateTimeProvider.now(), read once the response has arrived. The three project
 * incident queries share a private helper that always asks for the first 150 incidents, newest
 * first, and varies only the status set and search text. The delete call reads the cloud id from
 * the current site. No state is kept between calls.
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertResponse
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertStatusResponse
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.IncidentProvisionSettings
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.RespondersAlert
import com.atlassian.android.jira.core.incidents.data.IncidentCreateMeta
import com.atlassian.android.jira.core.incidents.data.IncidentStatus
import com.atlassian.android.jira.core.incidents.domain.ChatChannel
import com.atlassian.android.jira.core.incidents.domain.Configuration
import com.atlassian.android.jira.core.incidents.domain.CreateIncident
import com.atlassian.android.jira.core.incidents.domain.CreateIncidentParams
import com.atlassian.android.jira.core.incidents.domain.Incident
import com.atlassian.android.jira.core.incidents.domain.JsdProjectPermissions
import com.atlassian.android.jira.core.incidents.domain.Service
import com.atlassian.android.jira.core.incidents.domain.Summary
import javax.inject.Inject

/**
 * Page size sent with every services request. The caller's start offset is passed through
 * unchanged.
 */
const val SERVICE_PAGE_SIZE = 10
/**
 * Only the first page, at offset 0, is ever requested, so if 200 incidents match, only the newest
 * 150 come back.
 */
private const val MAX_INCIDENTS_RESPONSE = 150

internal class RemoteIncidentsDataSourceImpl @Inject constructor(
    private val api: JsdEscalatorApiInterface,
    private val dateTimeProvider: DateTimeProvider,
    private val jsdConfigurationResponseTransformations: JsdConfigurationResponseTransformations,
    private val incidentResponseTransformations: IncidentResponseTransformations,
    private val createIncidentTransformations: CreateIncidentTransformations,
    private val serviceResponseTransformations: ServiceResponseTransformations,
    private val chatChannelResponseTransformations: ChatChannelResponseTransformations,
    private val siteProvider: SiteProvider
) : RemoteIncidentsDataSource {

    /**
     * Kotlin evaluates the receiver before the argument, so the API call finishes before now() is
     * read. The timestamp therefore marks when the response arrived.
     */
    override suspend fun getConfiguration(projectId: String): Configuration =
        with(jsdConfigurationResponseTransformations) { api.getProjectConfiguration(projectId).toModel(dateTimeProvider.now()) }

    override suspend fun getSummary(projectId: String): Summary =
        with(jsdConfigurationResponseTransformations) { api.getIncidentsSummary(projectId).toModel(dateTimeProvider.now()) }

    /**
     * Open incidents only, with no search text.
     */
    override suspend fun getOngoingIncidents(projectId: String): List<Incident> = getProjectIncidentsWithStatus(
        projectId,
        setOf(IncidentStatus.Open)
    )

    /**
     * Past incidents are those in Closed or Resolved status.
     */
    override suspend fun getPastIncidents(projectId: String): List<Incident> =
        getProjectIncidentsWithStatus(projectId, setOf(IncidentStatus.Closed, IncidentStatus.Resolved))

    /**
     * Covers all three statuses and passes the search text, so this is a text search across the
     * project's whole incident history, still capped at 150.
     */
    override suspend fun getProjectIncidents(projectId: String, query: String): List<Incident> =
        getProjectIncidentsWithStatus(
            projectId,
            setOf(IncidentStatus.Closed, IncidentStatus.Resolved, IncidentStatus.Open),
            query
        )

    /**
     * A Long argument selects the issue-scoped getIncidents overload.
     */
    override suspend fun getIssueIncidents(issueId: Long): List<Incident> =
        with(incidentResponseTransformations) { api.getIncidents(issueId).toModel(dateTimeProvider.now()) }

    /**
     * The single issue id is wrapped in a list. Here the issue list comes first in the request,
     * which is the opposite of the delete request.
     */
    override suspend fun linkIssueIncidents(issueId: String, incidentIds: List<String>) {
        api.linkIssueIncidents(UpdateLinkedIncidentsRequest(listOf(issueId), incidentIds))
    }

    /**
     * DeleteLinkedIncidentsRequest takes the incident ids first and then the issue id list. The
     * cloud id fills the absolute delete path.
     */
    override suspend fun deleteIssueIncidents(issueId: Long, incidentIds: List<String>) {
        api.deleteIssueIncidents(
            siteProvider.site.cloudId,
            DeleteLinkedIncidentsRequest(incidentIds, listOf(issueId))
        )
    }

    /**
     * Requests create metadata with a page size of 10, written as a literal rather than through
     * SERVICE_PAGE_SIZE.
     */
    override suspend fun getCreateMeta(projectId: String): IncidentCreateMeta {
        return with(createIncidentTransformations) { api.getCreateMeta(projectId, 10).toModel() }
    }

    /**
     * The query is never null, so the search parameter is always sent, even when empty. Each
     * service response is converted separately.
     */
    override suspend fun getServices(query: String, start: Int): List<Service> =
        api.getServices(query, start, SERVICE_PAGE_SIZE)
            .results
            .map { with(serviceResponseTransformations) { it.toModel() } }

    /**
     * The same transformer converts in both directions: first params into the request body, then
     * the API response into the domain CreateIncident.
     */
    override suspend fun createIncident(projectId: String, params: CreateIncidentParams): CreateIncident {
        val createIncidentRequest = with(createIncidentTransformations) { params.toModel() }
        val response = api.createIncident(projectId, createIncidentRequest)
        return with(createIncidentTransformations) { response.toModel() }
    }

    /**
     * The task id is forwarded as the incident-create-task path segment, and the resulting
     * incident is stamped with the time the response arrived.
     */
    override suspend fun getCreatedIncident(projectId: String, incidentCreateTaskId: String): Incident =
        with(incidentResponseTransformations) {
            api.getCreatedIncident(projectId, incidentCreateTaskId).toModel(
            dateTimeProvider.now()
        ) }

    /**
     * Permissions carry no timestamp and reduce to whether CREATE is present.
     */
    override suspend fun getProjectPermissions(projectId: String): JsdProjectPermissions =
        with(jsdConfigurationResponseTransformations) { api.getProjectPermissions(projectId).toModel() }

    /**
     * Returned as the raw response type, with no conversion.
     */
    override suspend fun getResponderAlerts(issueId: Long): RespondersAlert = api.getResponderAlerts(issueId)

    /**
     * Returned as received, with no conversion.
     */
    override suspend fun acknowledgeAlert(alertId: String): AckAlertResponse = api.acknowledgeAlert(alertId)

    /**
     * Returned as received; the request id comes from an earlier acknowledge call.
     */
    override suspend fun getAcknowledgeAlertStatus(requestId: String): AckAlertStatusResponse =
        api.getResponderAlertStatus(requestId)

    /**
     * Returned as received, with no conversion.
     */
    override suspend fun getIncidentProvision(issueId: Long): IncidentProvisionSettings =
        api.getIncidentProvision(issueId)

    /**
     * Only the hasAccess flag of the response is returned.
     */
    override suspend fun hasOpsgenieAccess(accountId: String): Boolean =
        api.getOpsgenieAccess(accountId).hasAccess

    /**
     * The nullable list from the chat channel transformation is returned as it is.
     */
    override suspend fun getChatChannels(issueId: Long): List<ChatChannel>? =
        with(chatChannelResponseTransformations) { api.getChatChannels(issueId).toModel(dateTimeProvider.now()) }

    /**
     * Shared query for the three project incident lists. It sends no team filter, offset 0, a size
     * of MAX_INCIDENTS_RESPONSE, and sorts by creation time descending. Every result is converted
     * with the same now() reading per element, taken after the response arrives.
     */
    private suspend fun getProjectIncidentsWithStatus(
        projectId: String,
        status: Set<IncidentStatus>,
        search: String? = null
    ): List<Incident> =
        api.getIncidents(
            projectId,
            status,
            null,
            search,
            0,
            MAX_INCIDENTS_RESPONSE,
            IncidentSortBy.CreatedAt,
            IncidentSortDirection.Desc
        ).results.map { with(incidentResponseTransformations) { it.toModel(dateTimeProvider.now()) } }
}
