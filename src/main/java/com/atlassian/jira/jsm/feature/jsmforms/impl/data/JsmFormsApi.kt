package com.atlassian.jira.jsm.feature.jsmforms.impl.data

import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * The forms of an issue, through the forms REST API under jira/forms/cloud/{cloudId}/ on the
 * site's API gateway.
 */
interface JsmFormsApi {

    @GET("issue/{issueId}/form")
    suspend fun getForms(@Path("issueId") issueId: Long): List<JsmFormResponse>

    @DELETE("issue/{issueId}/form/{formId}")
    suspend fun deleteForm(@Path("issueId") issueId: Long, @Path("formId") formId: String)

    @PUT("issue/{issueId}/form/{formId}/action/external")
    suspend fun makeExternal(@Path("issueId") issueId: Long, @Path("formId") formId: String)

    @PUT("issue/{issueId}/form/{formId}/action/internal")
    suspend fun makeInternal(@Path("issueId") issueId: Long, @Path("formId") formId: String)

    @PUT("issue/{issueId}/form/{formId}/action/reopen")
    suspend fun reopen(@Path("issueId") issueId: Long, @Path("formId") formId: String)

    @Streaming
    @GET("issue/{issueId}/form/{formId}/format/pdf")
    suspend fun downloadPdf(@Path("issueId") issueId: Long, @Path("formId") formId: String): ResponseBody
}

/**
 * A form of the issue as the forms API lists it.
 */
data class JsmFormResponse(
    val id: String,
    val name: String?,
    val internal: Boolean = false,
    val lock: Boolean = false,
    val submitted: Boolean = false
)
