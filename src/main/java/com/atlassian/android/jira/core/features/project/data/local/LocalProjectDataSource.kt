/*
 * Declares the local cache contract for project data in RxJava 1 types: reads return Single or
 * Observable, and writes return Completable. Most entities come as a get/save pair sharing one
 * identifier: a project id, a project key, an account id, a search query, or a project key with a
 * queue id. Observable reads follow a stored entry over time. The user-project list is paged by
 * startAt and maxResult.
 */
package com.atlassian.android.jira.core.features.project.data.local

import com.atlassian.android.jira.core.features.issue.create.ProjectAndIssueTypeParameters
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.Categories
import com.atlassian.android.jira.core.features.project.data.ProjectAvatars
import com.atlassian.android.jira.core.features.project.data.ProjectCentricSelection
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectSettings
import com.atlassian.android.jira.core.features.project.data.ProjectsAndUserCentricBoards
import com.atlassian.android.jira.core.features.project.data.QueueIssueCount
import com.atlassian.android.jira.core.features.project.data.UserCentricInfo
import com.atlassian.android.jira.core.features.project.data.UserProject
import com.atlassian.mobilekit.javaextensions.Optional
import rx.Completable
import rx.Observable
import rx.Single

interface LocalProjectDataSource {
    // Fetching UserProject records.
    fun getAllUserProjects(startAt: Int, maxResult: Int): Single<List<UserProject>>

    /**
     * Wrapped in Optional so that a project not yet stored can be signalled as an update rather
     * than as an error.
     */
    fun getProjectUpdates(id: Long): Observable<Optional<ProjectInfo>>

    // Saving UserProject records to DB.
    fun saveAllUserProjects(userProjects: List<UserProject>): Completable

    // Deleting all UserProject records from DB.
    fun deleteAllUserProjects(): Completable

    // Fetching ProjectAvatars based on id.
    fun getProjectAvatars(projectId: Long): Single<ProjectAvatars>

    // ProjectAvatars should be saved to db.
    fun saveProjectAvatars(projectId: Long, network: ProjectAvatars): Completable

    // Fetching whole Project by Id.
    fun getProject(projectId: Long): Single<ProjectInfo>

    // Save whole project by Id.
    fun saveProject(projectId: Long, network: ProjectInfo): Completable

    // Fetching whole Project by Key.
    fun getProjectByKey(projectKey: String): Single<ProjectInfo>

    // Save whole project by Key.
    fun saveProjectByKey(projectKey: String, network: ProjectInfo): Completable

    /**
     * Reads the stored result for exactly this query; saveProjectSearchResult is the writer.
     */
    fun getProjectAndUserCentricBoards(query: String): Single<ProjectsAndUserCentricBoards>

    fun getUserCentricInfo(accountId: String): Single<UserCentricInfo>

    /**
     * Streams only the boards of the UserCentricInfo stored for the account.
     */
    fun getUserCentricBoards(accountId: String): Observable<List<BoardInfo>>

    /**
     * Takes no query: it follows the result saved for an empty query.
     */
    fun getRecentProjectsAndUserCentricBoards(): Observable<ProjectsAndUserCentricBoards>

    /**
     * Has no key argument, so one selection exists at a time and saveLatestProjectCentricSelection
     * replaces it.
     */
    fun getLatestProjectCentricSelection(): Single<ProjectCentricSelection>

    fun saveProjectSearchResult(
        network: ProjectsAndUserCentricBoards,
        query: String
    ): Completable

    fun saveUserCentricInfo(accountId: String, network: UserCentricInfo): Completable

    fun saveLatestProjectCentricSelection(projectCentricSelection: ProjectCentricSelection): Completable

    /**
     * Emits null when nothing was saved yet.
     */
    fun getLatestCreateIssueProjectAndIssueType(): Single<ProjectAndIssueTypeParameters.EditableDefaults?>

    /**
     * Once this has run, the getter above emits the saved value instead of null.
     */
    fun saveLatestCreateIssueProjectAndIssueType(projectAndIssueType: ProjectAndIssueTypeParameters.EditableDefaults): Completable

    fun getProjectSettings(projectId: Long): Single<ProjectSettings>

    fun saveProjectSettings(projectId: Long, network: ProjectSettings): Completable

    fun getJsdCategories(projectKey: String): Single<Categories>

    /**
     * A count is identified by the project key and queue id together.
     */
    fun getQueueIssueCount(projectKey: String, queueId: Long): Single<QueueIssueCount>

    fun saveQueueIssueCount(
        projectKey: String,
        queueId: Long,
        queueIssueCount: QueueIssueCount
    ): Completable

    fun saveJsdCategories(projectKey: String, network: Categories): Completable
}
