/*
 * Declares Retrofit GET requests for user lookups, searches and preferences, each returning an
 * RxJava 1 Single. The paths are relative, so the base URL configured for Retrofit supplies the
 * REST root.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user

import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.RestUserPreferences
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Single

interface UserApiInterface {

    /**
     * The expand parameter asks the server to fill in groups and applicationRoles on the returned
     * RestUser.
     */
    @GET("api/2/myself?expand=groups,applicationRoles")
    fun getUser(): Single<RestUser>

    @GET("api/2/user/search")
    fun getUsers(@Query("query") query: String): Single<List<RestUser>>

    /**
     * By default this requests avatars at the 48x48 size key that RestUser also uses.
     */
    @GET("api/2/user/picker")
    fun getUsersForPicker(
            @Query("query") query: String,
            @Query("showAvatar") showAvatar: Boolean = true,
            @Query("avatarSize") avatarSize: String = RestUser.getS48_48()
    ): Single<RestPickerUsers>

    /**
     * Retrofit leaves a null query parameter out of the URL, so project, issue and paging values
     * are optional.
     */
    @GET("api/2/user/viewissue/search")
    fun getUsersWithBrowsePermission(
            @Query("query") query: String,
            @Query("projectKey") projectKey: String?,
            @Query("issueKey") issueKey: String?,
            @Query("startAt") startAt: Int?,
            @Query("maxResults") maxResults: Int?
    ): Single<List<RestUser>>

    @GET("api/2/user/assignable/search")
    fun getAssignableUser(
            @Query("issueKey") issueKey: String,
            @Query("query") query: String
    ): Single<List<RestUser>>

    /**
     * The Kotlin name is singular, but the value is sent as the projectKeys parameter.
     */
    @GET("api/2/user/assignable/multiProjectSearch")
    fun getAssignableUserMultiProject(
            @Query("projectKeys") projectKey: String,
            @Query("query") query: String
    ): Single<List<RestUser>>

    @GET("internal/2/user/mention/search")
    fun getUserMentions(
            @Query("query") query: String,
            @Query("projectKey") projectKey: String?,
            @Query("issueKey") issueKey: String?,
            @Query("startAt") startAt: Int?,
            @Query("maxResults") maxResults: Int?
    ): Single<List<RestUser>>

    /**
     * Because options defaults to true, callers normally send options=true.
     */
    @GET("internal/2/user/preferences")
    fun getUserPreferences(
            @Query("options") options: Boolean = true
    ): Single<RestUserPreferences>
}
