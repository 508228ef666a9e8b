/*
 * Retrofit interface for reading, searching, adding and removing an incident issue's stakeholders
 * and for emailing them, together with the bodies it exchanges. Paths are relative, so each one
 * resolves against the base URL of the Retrofit instance that creates this interface. Because
 * these are suspend functions, a non-2xx response is thrown as an exception instead of being
 * returned.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * An incident issue's stakeholders, through the service management escalator API that the
 * incident screens use.
 */
interface StakeholderApi {

    @GET("issue/{issueId}/stakeholders")
    suspend fun getStakeholders(@Path("issueId") issueId: Long): StakeholdersResponse

    /**
     * The search text is sent as the query parameter, which Retrofit URL-encodes.
     */
    @GET("issue/{issueId}/stakeholders/search")
    suspend fun searchStakeholders(
        @Path("issueId") issueId: Long,
        @Query("query") query: String
    ): StakeholdersResponse

    @PUT("issue/{issueId}/stakeholders")
    suspend fun addStakeholders(@Path("issueId") issueId: Long, @Body request: StakeholderArisRequest)

    @HTTP(method = "DELETE", path = "issue/{issueId}/stakeholders", hasBody = true)
    suspend fun removeStakeholders(@Path("issueId") issueId: Long, @Body request: StakeholderArisRequest)

    @GET("issue/{issueId}/stakeholders/feature-gate")
    suspend fun getFeatureGate(@Path("issueId") issueId: Long): InformStakeholderFeatureGateResponse

    @POST("issue/{issueId}/stakeholders/inform")
    suspend fun informStakeholders(@Path("issueId") issueId: Long, @Body request: InformStakeholderRequest)

    @GET("issue/{issueId}/stakeholders/inform/latest")
    suspend fun getLatestInform(@Path("issueId") issueId: Long): LatestInformStakeholderResponse
}

data class StakeholdersResponse(
    val stakeholders: List<StakeholderResponse> = emptyList()
)

/**
 * Only ari is non-null; a stakeholder can arrive without a name, an avatar or an id.
 */
data class StakeholderResponse(
    val ari: String,
    val fullName: String?,
    val avatarUrl: String?,
    val id: String?
)

data class StakeholderArisRequest(
    val aris: List<String>
)

data class InformStakeholderFeatureGateResponse(
    val maxStakeHolders: Int,
    val canExpand: Boolean,
    val isPaid: Boolean
)

data class InformStakeholderRequest(
    val subject: String,
    val message: String
)

data class LatestInformStakeholderResponse(
    val subject: String?
)
