package com.atlassian.android.jira.core.features.project.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.features.issue.create.ProjectAndIssueTypeParameters
import com.atlassian.mobilekit.javaextensions.Optional
import rx.Completable
import rx.Observable
import rx.Single

/**
 * These are RxJava 1 types: Observable may emit repeatedly, Single emits one value, and
 * Completable signals only success or failure.
 */
interface ProjectRepository {

    /**
     * Get recent projects and user centric boards
     */
    fun recentProjectsAndUserCentricBoards(): Observable<ProjectsAndUserCentricBoards>

    /**
     * Get user centric boards
     */
    fun userCentricBoards(): Observable<List<BoardInfo>>

    /**
     * Get all user centric boards for give [accountId]
     *
     * @param accountId the account id to get the boards for
     */
    fun userCentricBoards(accountId: String): Observable<List<BoardInfo>>

    /**
     * Get all project templates.
     */
    fun getProjectTemplates(): Single<ProjectCreateInfo>

    /**
     * Create new project
     *
     * @param name        name of the project
     * @param templateKey project template key of new project
     */
    fun createProject(name: String, templateKey: String): Single<ProjectCreateResponse>

    /**
     * Fetch user centric boards
     */
    fun fetchUserCentricBoards(accountId: String): Completable

    fun fetchAllUserProjects(
        startAt: Int,
        maxResult: Int,
        forceRefresh: Boolean
    ): Single<UserProjectsResult>

    fun fetchRecentProjectsAndUserCentricBoards(): Completable

    fun addProjectToRecent(projectIdOrKey: String): Completable

    fun deleteProject(projectIdOrKey: String): Completable

    fun search(query: String): Single<ExpirableResult<ProjectsAndUserCentricBoards>>

    fun fetchProjectHierarchy(projectId: Long): Completable

    /**
     * If no source is passed, the lookup uses CACHE_THEN_NETWORK_IF_EXPIRED; pass another
     * ResultSource to change that.
     */
    fun getProjectById(
        id: Long,
        resultSource: ResultSource = ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED
    ): Observable<ExpirableResult<ProjectInfo>>

    fun getProjectByKey(
        key: String,
        resultSource: ResultSource = ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED
    ): Observable<ExpirableResult<ProjectInfo>>

    /**
     * Emits Optional so that an absent project arrives as a value and does not end the stream.
     */
    fun projectUpdates(id: Long): Observable<Optional<ProjectInfo>>

    fun getProjectAvatars(id: Long, resultSource: ResultSource): Observable<ExpirableResult<ProjectAvatars>>

    fun getProjectSettings(
        id: Long,
        resultSource: ResultSource
    ): Observable<ExpirableResult<ProjectSettings>>

    fun updateProjectSettings(
        id: Long,
        updateRequest: ProjectUpdateRequest
    ): Single<ProjectSettings>

    fun latestProjectCentricSelection(): Single<ProjectCentricSelection>

    fun saveLatestProjectCentricSelection(
        projectCentricSelection: ProjectCentricSelection
    ): Completable

    /**
     * This overload takes no ResultSource, so the source it uses is up to the implementation.
     */
    fun getUserCentricInfo(accountId: String): Observable<ExpirableResult<UserCentricInfo>>

    fun markProjectAsFavourite(projectId: String): Completable

    fun clearFavouriteProject(projectId: String): Completable

    fun getUserCentricInfo(accountId: String, resultSource: ResultSource): Observable<ExpirableResult<UserCentricInfo>>

    /**
     * The project and issue type last chosen on the create issue screen, or null when none was
     * saved yet.
     */
    suspend fun retrieveLatestCreateIssueScreenProjectAndIssueType(): ProjectAndIssueTypeParameters?

    suspend fun saveLatestUsedProjectAndIssueIds(projectAndIssueType: ProjectAndIssueTypeParameters)
}
