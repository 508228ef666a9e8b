/*
 * Declares Retrofit endpoints for projects, resolved against the client's base URL. Each returns
 * an RxJava 1 Single of a Rest type when a body is read, or a Completable when only success
 * matters. Fixed query options sit in the path strings themselves, while the @Path and @Query
 * parameters fill in values per call.
 */
package com.atlassian.android.jira.core.features.project.data.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Completable
import rx.Single

interface ProjectApiInterface {

    @GET("api/3/project/search?expand=favourite,permissions&orderBy=name")
    fun getAllProjects(@Query("startAt") startAt: Int?, @Query("maxResults") maxResults: Int?): Single<RestUserProjectsResult>

    @GET("api/2/universal_avatar/type/project/owner/{projectId}")
    fun getProjectAvatars(@Path("projectId") id: Long): Single<RestProjectAvatars>

    @GET("api/2/project/{projectId}")
    fun getProjectSettings(@Path("projectId") id: Long): Single<RestProjectSettings>

    @PUT("api/2/project/{projectId}")
    fun updateProjectSettings(
        @Path("projectId") id: Long,
        @Body projectUpdateRequest: RestProjectUpdateRequest
    ): Single<RestProjectSettings>

    /**
     * The path takes an id or a key as a string, and enableUndo=true is sent on every delete.
     */
    @DELETE("api/2/project/{projectIdOrKey}?enableUndo=true")
    fun deleteProject(@Path("projectIdOrKey") projectIdOrKey: String): Completable

    @GET("simplified/1.0/project-templates")
    fun getProjectTemplates(): Single<RestProjectCreateInfo>

    @POST("simplified/1.0/project")
    fun createProject(@Body projectCreateRequest: RestProjectCreateRequest): Single<RestProjectCreateResponse>

    /**
     * Adding a favourite sends a RestAddFavouriteInfo body, while clearFavouriteProject removes
     * one by the id in the path.
     */
    @POST("internal/2/favourites")
    fun markProjectAsFavourite(@Body restRestAddFavouriteInfo: RestAddFavouriteInfo): Completable

    @DELETE("internal/2/favourites/projects/{projectId}")
    fun clearFavouriteProject(@Path("projectId") projectId: String): Completable

    @POST("internal/2/project/{projectIdOrKey}/recent")
    fun addProjectToRecent(@Path("projectIdOrKey") projectIdOrKey: String): Completable
}
