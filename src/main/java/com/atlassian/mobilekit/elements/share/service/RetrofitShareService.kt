/*
 * Declares the HTTP calls that submit a share and fetch share configuration, along with the nested
 * body types each call sends or receives. Each method returns an unexecuted Call, which the caller
 * must run.
 */
package com.atlassian.mobilekit.elements.share.service

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface RetrofitShareService {

    /**
     * The path "./" resolves to the base URL's own directory, so shares post to the base endpoint
     * itself.
     */
    @POST("./")
    fun submitShare(@Body request: ShareRequest): Call<ShareResponse>

    @GET("config")
    fun getConfig(@Query("product") product: String, @Query("cloudId") cloudId: String): Call<ConfigResponse>

    data class ShareRequest(
        val content: ShareContent,
        val recipients: List<ShareRecipient>,
        val comment: ShareComment?,
        val metadata: ShareMetadata
    )

    data class ShareContent(val link: String, val ari: String, val title: String, val type: String)

    data class ShareRecipient(val email: String?, val id: String?, val type: String)

    data class ShareComment(val format: String, val value: String)

    data class ShareMetadata(val productId: String, val atlOriginId: String)

    data class ShareResponse(val shareRequestId: String)

    data class ConfigResponse(val allowComment: Boolean, val mode: String, val allowedDomains: List<String>)
}
