package com.atlassian.android.jira.core.features.backlog.data.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Single

/**
 * API exposed by Jira REST for reading the backlog issues of a board
 */
interface BacklogApiInterface {

    /**
     * Paged by startAt and maxResults. fields and expand each go out as one query string, so
     * callers join their lists before calling.
     */
    @GET("agile/1.0/board/{boardId}/backlog")
    fun getBacklogIssues(
        @Path("boardId") boardId: Long,
        @Query("startAt") startAt: Long,
        @Query("maxResults") maxResults: Int,
        @Query("jql") jql: String,
        @Query("validateQuery") validateQuery: Boolean,
        @Query("fields") fields: String,
        @Query("expand") expand: String
    ): Single<RestBacklogIssueResult>
}
