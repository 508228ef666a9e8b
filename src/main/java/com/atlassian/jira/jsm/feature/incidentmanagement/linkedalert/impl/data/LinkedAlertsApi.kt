package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The alerts linked to an incident issue, through the service management escalator API that the
 * incident screens use.
 */
interface LinkedAlertsApi {

    @GET("issue/{issueId}/incident/linked-alerts")
    suspend fun getLinkedAlerts(@Path("issueId") issueId: Long): LinkedAlertsResponse

    /**
     * Links the alerts to the incident issue, on the same path that lists them.
     */
    @POST("issue/{issueId}/incident/linked-alerts")
    suspend fun linkAlerts(@Path("issueId") issueId: Long, @Body request: LinkAlertsRequest)
}

data class LinkAlertsRequest(
    val alertIds: List<String>
)

data class LinkedAlertsResponse(
    val data: List<LinkedAlertResponse> = emptyList()
)

data class LinkedAlertResponse(
    val id: String,
    val tinyId: String,
    val message: String
)
