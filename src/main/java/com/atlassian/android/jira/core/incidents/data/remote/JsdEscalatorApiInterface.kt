/*
 * Retrofit service interface for the remote incidents API. Every method is a suspend call that
 * returns a Gson-decoded response type, or Unit for the link and delete calls. Most paths are
 * relative and resolve against the base URL the Retrofit instance is built with. The delete call
 * instead uses a path that starts with a slash, which Retrofit resolves from the host root, so it
 * must supply the cloud id itself. Callers such as RemoteIncidentsDataSourceImpl turn these
 * responses into domain models.
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertResponse
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertStatusResponse
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.IncidentProvisionSettings
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.RespondersAlert
import com.atlassian.android.jira.core.incidents.data.IncidentStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This interface relates to data transition between the app and Escalator API.
 */
interface JsdEscalatorApiInterface {

    /**
     * Reads the project's incident configuration, which is later stamped with a fetch time.
     */
    @GET("project/{projectId}/config")
    suspend fun getProjectConfiguration(@Path("projectId") projectId: String): ConfigurationResponse

    /**
     * Fetches the project's incident summary, including its open count.
     */
    @GET("project/{projectId}/incidents/summary")
    suspend fun getIncidentsSummary(@Path("projectId") projectId: String): IncidentsSummaryResponse

    /**
     * Retrofit sends each element of the status set as its own repeated status parameter and
     * leaves out any query parameter whose value is null. With teams, search, start and size all
     * null, only status, sortBy and sortDirection are sent.
     */
    @GET("project/{projectId}/incidents")
    suspend fun getIncidents(
        @Path("projectId") projectId: String,
        @Query("status") incidentsStatus: Set<IncidentStatus>,
        @Query("teams") teams: String?,
        @Query("search") query: String?,
        @Query("start") start: Int?,
        @Query("size") pageSize: Int?,
        @Query("sortBy") sortBy: IncidentSortBy,
        @Query("sortDirection") sortDirection: IncidentSortDirection
    ): PaginatedIncidentResponse

    /**
     * Overload of getIncidents chosen by the Long argument; it lists the incidents linked to one
     * issue rather than to a project.
     */
    @GET("issue/{issueId}/incidents")
    suspend fun getIncidents(@Path("issueId") issueId: Long): LinkedIncidentsResponse

    /**
     * Searches services one page at a time: start is the offset and size is the page length, and
     * either is omitted when null.
     */
    @GET("services")
    suspend fun getServices(
        @Query("search") search: String?,
        @Query("start") start: Int?,
        @Query("size") size: Int?
    ): CreateIncidentServicesResponse

    /**
     * Links incidents to issues. The request body carries both id lists, and the call returns
     * nothing.
     */
    @PUT("issue/incidents")
    suspend fun linkIssueIncidents(@Body updateLinkedIncidentsRequest: UpdateLinkedIncidentsRequest)

    /* Retrofit's @DELETE does not take a body, so a custom @HTTP method is used */
    @HTTP(method = "DELETE", path = "/jsd/escalator/{cloudId}/api/issue/incidents", hasBody = true)
    suspend fun deleteIssueIncidents(
        @Path("cloudId") cloudId: String,
        @Body deleteLinkedIncidentsRequest: DeleteLinkedIncidentsRequest
    )

    /**
     * Returns the project's major-incident permissions as a set of enum values.
     */
    @GET("project/{projectId}/permissions")
    suspend fun getProjectPermissions(
        @Path("projectId") projectId: String
    ): JsdPermissionsResponse

    /**
     * Fetches the metadata used to build the incident creation form, with an optional page size.
     */
    @GET("project/{projectId}/incidents/createmeta")
    suspend fun getCreateMeta(
        @Path("projectId") projectId: String,
        @Query("size") pageSize: Int?
    ): IncidentCreateMetaResponse

    /**
     * Posts a creation request for the project and returns the server's creation response.
     */
    @POST("project/{projectId}/incidents/create")
    suspend fun createIncident(
        @Path("projectId") projectId: String,
        @Body createRequest: CreateIncidentRequest
    ): CreateIncidentResponse

    /**
     * The value given as incidentId replaces the {incidentCreateTaskId} placeholder, so callers
     * pass the creation task id here.
     */
    @GET("project/{projectId}/incidents/resolve/{incidentCreateTaskId}")
    suspend fun getCreatedIncident(
        @Path("projectId") projectId: String,
        @Path("incidentCreateTaskId") incidentId: String
    ): IncidentResponse

    /**
     * Lists the chat channels attached to an issue.
     */
    @GET("chat/channel/{issueId}")
    suspend fun getChatChannels(@Path("issueId") issueId: Long): ChatChannelsListResponse

    /**
     * Fetches the responder alerts for an issue's incident.
     */
    @GET("issue/{issueId}/incident/responder-alerts")
    suspend fun getResponderAlerts(
        @Path("issueId") issueId: Long
    ): RespondersAlert

    /**
     * Acknowledges one alert. The response is kept separate from the status lookup, which takes a
     * request id.
     */
    @POST("alerts/{alertId}/acknowledge")
    suspend fun acknowledgeAlert(@Path("alertId") alertId: String): AckAlertResponse

    /**
     * Polls the status of an acknowledge request by its request id.
     */
    @GET("alerts/requests/{requestId}")
    suspend fun getResponderAlertStatus(@Path("requestId") requestId: String): AckAlertStatusResponse

    /**
     * Reads the incident provisioning settings for an issue.
     */
    @GET("issue/{issueId}/incident/provision")
    suspend fun getIncidentProvision(@Path("issueId") issueId: Long): IncidentProvisionSettings

    /**
     * Whether the user, by account id, may use Opsgenie from this site.
     */
    @GET("user/{accountId}/opsgenie-access")
    suspend fun getOpsgenieAccess(@Path("accountId") accountId: String): OpsgenieAccessResponse
}
