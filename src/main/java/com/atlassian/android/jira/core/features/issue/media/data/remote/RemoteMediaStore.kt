package com.atlassian.android.jira.core.features.issue.media.data.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Completable
import rx.Single

/**
 * Retrofit turns each method into an HTTP call; paths are relative, so they resolve against the
 * base URL. The two getXxxUploadCredentials methods hit the same path and differ only in query
 * name. getReadCredentials sends maxTokenLength 65536 (64 * 1024) unless the caller passes
 * another.
 */
interface RemoteMediaStore {

    /**
     * Create new attachment
     */
    @POST("api/2/attachment/upload/project/{projectIdOrKey}")
    fun addAttachmentToIssueOnTransition(
        @Path(value = "projectIdOrKey") projectIdOrKey: String,
        @Body attachmentId: RestAttachmentId
    ): Single<RestCreateAttachment>

    /**
     * Same body and result as the project variant, but keyed by issue; deleteAttachment alone uses
     * api/3 and a String id.
     */
    @POST("api/2/attachment/upload/issue/{issueIdOrKey}")
    fun addAttachmentToIssue(
        @Path(value = "issueIdOrKey") issueIdOrKey: String,
        @Body attachmentId: RestAttachmentId
    ): Single<RestCreateAttachment>

    /**
     * Get details of single attachment
     */
    @GET("api/2/attachment/{id}")
    fun getAttachmentDetails(
        @Path(value = "id") attachmentId: Long
    ): Single<RestAttachmentDetails>

    /**
     * Get credentials which allow to upload files
     */
    @GET("api/2/attachment/upload/user/credentials")
    fun getProjectUploadCredentials(
        @Query(value = "projectIdOrKey") projectIdOrKey: String
    ): Single<RestAttachmentUploadCredentials>

    /**
     * Get credentials which allow to upload files
     */
    @GET("api/2/attachment/upload/user/credentials")
    fun getIssueUploadCredentials(
        @Query(value = "issueIdOrKey") issueIdOrKey: String
    ): Single<RestAttachmentUploadCredentials>

    /**
     * Get credentials which allow client to upload to specific issue
     */
    @GET("api/2/attachment/upload/project/{projectIdOrKey}/credentials")
    fun getTransitionIssueUploadCredentials(
        @Path(value = "projectIdOrKey") projectIdOrKey: String
    ): Single<RestAttachmentUploadCredentials>

    /**
     * Get credentials which allow client to access images in the issues list
     */
    @GET("api/2/attachment/read/issues/credentials")
    fun getReadCredentials(
        @Query(value = "issueIdsOrKeys") issueIds: String,
        @Query(value = "maxTokenLength") maxTokenLength: Int = 64 * 1024
    ): Single<RestIssueAttachmentReadCredentials>

    /**
     * Deletes an attachment.
     */
    @DELETE("api/3/attachment/{attachmentId}")
    fun deleteAttachment(
        @Path(value = "attachmentId") fileId: String
    ): Completable
}
