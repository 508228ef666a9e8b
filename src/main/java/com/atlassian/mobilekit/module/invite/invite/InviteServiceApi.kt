/*
 * Declares the Retrofit endpoints: a GET of invitation capabilities for one resource, and a POST
 * that sends an invite request and returns per-user results.
 */
package com.atlassian.mobilekit.module.invite.invite

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface InviteServiceApi {
    @GET("v3/invitations/capabilities")
    fun capabilities(@Query("resource") resource: String): Call<List<InvitationsCapabilitiesResponse>>

    @POST("invitations/invite")
    fun invite(@Body inviteRequest: InviteRequest): Call<List<InviteResponseItem>>
}
