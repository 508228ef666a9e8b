/*
 * Declares remote project operations in RxJava 1 types: Single for results, and Completable where
 * only success or failure is reported. Results are app models such as ProjectInfo rather than the
 * Rest types of ProjectApiInterface, so an implementation maps between them. Several getters
 * return the same types that the matching LocalProjectDataSource save methods accept, such as
 * ProjectSettings, Categories and QueueIssueCount.
 */
package com.atlassian.android.jira.core.features.project.data.remote

import com.atlassian.android.jira.core.features.project.data.Categories
import com.atlassian.android.jira.core.features.project.data.ProjectAvatars
import com.atlassian.android.jira.core.features.project.data.ProjectCreateInfo
import com.atlassian.android.jira.core.features.project.data.ProjectCreateResponse
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectSettings
import com.atlassian.android.jira.core.features.project.data.ProjectUpdateRequest
import com.atlassian.android.jira.core.features.project.data.ProjectsAndUserCentricBoards
import com.atlassian.android.jira.core.features.project.data.QueueIssueCount
import com.atlassian.android.jira.core.features.project.data.UserCentricInfo
import com.atlassian.android.jira.core.features.project.data.UserProjectsResult
import rx.Completable
import rx.Single

interface RemoteProjectDataSource {

    /**
     * Fetches User Projects [UserProject].
     * [rx.Single] then a [UserProjectsResult] will be emmited.
     * If error occured then [rx.Single] will send error.
     *
     * @param startAt represent where records should start.
     * @param maxResult represent max records that you could load.
     */
    fun getAllUserProjects(startAt: Int, maxResult: Int): Single<UserProjectsResult>

    fun getProjectAvatars(id: Long): Single<ProjectAvatars>

    fun getProjectSettings(id: Long): Single<ProjectSettings>

    /**
     * Returns ProjectSettings, the same type getProjectSettings returns, while
     * ProjectApiInterface.updateProjectSettings takes a RestProjectUpdateRequest body.
     */
    fun updateProjectSettings(id: Long, updateRequest: ProjectUpdateRequest): Single<ProjectSettings>

    /**
     * Lookups by id and by key mirror the two local save methods, which store under separate keys.
     */
    fun getProjectById(id: Long): Single<ProjectInfo>

    fun getProjectByKey(key: String): Single<ProjectInfo>

    fun getProjectAndUserCentricBoards(query: String): Single<ProjectsAndUserCentricBoards>

    fun getUserCentricInfo(accountId: String): Single<UserCentricInfo>

    /**
     * Takes a string that may be an id or a key, matching the projectIdOrKey path of the API.
     */
    fun deleteProject(projectIdOrKey: String): Completable

    fun getProjectTemplates(): Single<ProjectCreateInfo>

    /**
     * Takes a plain name and template key, where ProjectApiInterface.createProject takes a
     * RestProjectCreateRequest body.
     */
    fun createProject(name: String, templateKey: String): Single<ProjectCreateResponse>

    /**
     * Takes only a project id, where the API's favourite call takes a RestAddFavouriteInfo body;
     * removal goes through clearProjectFromFavourite.
     */
    fun markProjectAsFavourite(projectId: String): Completable

    fun clearProjectFromFavourite(projectId: String): Completable

    fun addProjectToRecent(projectIdOrKey: String): Completable

    fun getJsdCategories(projectKey: String): Single<Categories>

    /**
     * A queue count is addressed by the project key plus the queue id, as in the local cache.
     */
    fun getQueueIssueCount(projectKey: String, queueId: Long): Single<QueueIssueCount>
}
