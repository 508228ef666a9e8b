/*
 * Retrofit endpoints for both user searches, returning raw RestUser lists.
 */
package com.atlassian.android.jira.core.features.search.assignee.data.remote

import com.atlassian.android.common.account.model.RestUser
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Single

interface RemoteAssigneeSearchStore {

    @GET("api/2/user/search")
    fun searchAllUsers(@Query("query") query: String): Single<List<RestUser>>

    @GET("api/2/user/assignable/multiProjectSearch")
    fun searchAssignableUsers(
        @Query("query") query: String,
        @Query("projectKeys") projectKeys: String
    ): Single<List<RestUser>>
}
