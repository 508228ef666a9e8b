/*
 * Serves Jira project data by combining a remote data source with a local store, exposing the
 * results as RxJava streams plus a few suspend functions. Most reads follow one pattern: a remote
 * fetch is wrapped as a REMOTE ExpirableResult and a local read as a LOCAL one, which is then
 * marked Stale or Found by asStaleOrFound. ExpirableDataSource combines the two under a strategy
 * whose callback writes remote data into the local store. Writes such as settings updates and
 * project deletion go to the server first and touch the local store only after that succeeds.
 * Favourites, recents and project creation go to the server only.
 */
package com.atlassian.android.jira.core.features.project.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.ResultType.LOCAL
import com.atlassian.android.jira.core.common.internal.data.ResultType.REMOTE
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.networkOnlyStrategy
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProjectImpl
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectPickerStore
import com.atlassian.android.jira.core.features.issue.create.ProjectAndIssueTypeParameters
import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSource
import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSource
import com.atlassian.android.jira.core.features.project.data.remote.RestProjectTransformer
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject
import org.joda.time.DateTime
import rx.Completable
import rx.Emitter
import rx.Observable
import rx.Single
import java.util.Date

/**
 * Implements both ProjectRepository and ProjectPickerStore, so one injected instance backs the
 * repository API and the project picker.
 */
class ProjectRepositoryImpl @Inject constructor(
    private val remoteProjectDataSource: RemoteProjectDataSource,
    private val localProjectDataSource: LocalProjectDataSource,
    private val fetchProjectHierarchy: FetchProjectHierarchyLevels,
    private val restProjectTransformer: RestProjectTransformer,
) : ProjectRepository,
    ProjectPickerStore {

    override fun getProjectTemplates(): Single<ProjectCreateInfo> =
        remoteProjectDataSource.getProjectTemplates()

    override fun createProject(name: String, templateKey: String): Single<ProjectCreateResponse> =
        remoteProjectDataSource.createProject(name, templateKey)

    override fun getProjectSettings(id: Long, resultSource: ResultSource): Observable<ExpirableResult<ProjectSettings>> {
        // Each ExpirableDataSource gets its arguments in the same order: the remote stream, the
        // local stream mapped to Expirable, the strategy carrying the save callback, and identity
        // conversions because local and remote share one model type.
        return ExpirableDataSource(
            fetchProjectSettings(id),
            getProjectSettings(id).map { it.asStaleOrFound() },
            resultSourceStrategy(resultSource) { localProjectDataSource.saveProjectSettings(id, it.data) },
            ModelConversions({ it }, { it })
        ).getData()
    }

    override fun getProjectAvatars(id: Long, resultSource: ResultSource): Observable<ExpirableResult<ProjectAvatars>> {
        return ExpirableDataSource(
            fetchProjectAvatars(id),
            getProjectAvatars(id).map { it.asStaleOrFound() },
            resultSourceStrategy(resultSource) { localProjectDataSource.saveProjectAvatars(id, it.data) },
            ModelConversions({ it }, { it })
        ).getData()
    }

    override fun updateProjectSettings(id: Long, updateRequest: ProjectUpdateRequest): Single<ProjectSettings> =
        remoteProjectDataSource.updateProjectSettings(id, updateRequest)
            .flatMap { rest -> localProjectDataSource.saveProjectSettings(id, rest).andThen(Single.just(rest)) }

    /**
     * Derived from the same local stream as recentProjects, so boards re-emit whenever the stored
     * projects-and-boards record changes.
     */
    override fun userCentricBoards(): Observable<List<BoardInfo>> =
        recentProjectsAndUserCentricBoards().map { it.userCentricBoards }

    override fun userCentricBoards(accountId: String): Observable<List<BoardInfo>> =
        localProjectDataSource.getUserCentricBoards(accountId)

    override fun getUserCentricInfo(
        accountId: String,
        resultSource: ResultSource
    ): Observable<ExpirableResult<UserCentricInfo>> {
        return ExpirableDataSource(
            fetchUserCentricInfo(accountId),
            getLocalUserCentricInfo(accountId).map { it.asStaleOrFound() },
            resultSourceStrategy(resultSource) {
                localProjectDataSource.saveUserCentricInfo(accountId, it.data)
            },
            ModelConversions({ it }, { it })
        ).getData()
    }

    /**
     * Defaults to reading the cache and going to the network only when the cached value is
     * expired.
     */
    override fun getUserCentricInfo(
        accountId: String
    ): Observable<ExpirableResult<UserCentricInfo>> = getUserCentricInfo(
        accountId, ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED
    )

    override fun recentProjectsAndUserCentricBoards(): Observable<ProjectsAndUserCentricBoards> =
        localProjectDataSource.getRecentProjectsAndUserCentricBoards()

    override fun recentProjects(): Observable<List<BasicProject>> =
        recentProjectsAndUserCentricBoards()
            .map { projectsAndUserCentricBoards ->
                projectsAndUserCentricBoards.projects.map { restProjectInfo -> restProjectInfo.toBasicProject() }
            }

    /**
     * Always uses networkOnlyStrategy whatever the caller wants, and saves each response under its
     * query string. singleData turns the combined result into a Single.
     */
    override fun search(query: String): Single<ExpirableResult<ProjectsAndUserCentricBoards>> {
        return ExpirableDataSource(
            fetchProjectAndUserCentricBoards(query),
            getProjectAndUserCentricBoards(query).map { it.asStaleOrFound() },
            networkOnlyStrategy { localProjectDataSource.saveProjectSearchResult(it.data, query) },
            ModelConversions({ it }, { it })
        ).singleData
    }

    /**
     * The timestamp is the moment the remote value arrives, so a fresh fetch starts its freshness
     * window now.
     */
    private fun fetchProjectSettings(id: Long) = remoteProjectDataSource.getProjectSettings(id).map { projectSettings ->
        ExpirableResult(
            data = projectSettings,
            resultType = REMOTE,
            timestamp = Date().time
        )
    }

    /**
     * Local reads are also stamped with the current time, not the time they were saved. Staleness
     * comes from expiredAt in asStaleOrFound, not from this stamp.
     */
    private fun getProjectSettings(id: Long) = localProjectDataSource.getProjectSettings(id).map { projectSettings ->
        ExpirableResult(
            data = projectSettings,
            resultType = LOCAL,
            timestamp = Date().time
        )
    }

    private fun fetchProjectAvatars(id: Long) = remoteProjectDataSource.getProjectAvatars(id).map { projectAvatars ->
        ExpirableResult(
            data = projectAvatars,
            resultType = REMOTE,
            timestamp = Date().time
        )
    }

    private fun getProjectAvatars(id: Long) = localProjectDataSource.getProjectAvatars(id).map { projectAvatars ->
        ExpirableResult(
            data = projectAvatars,
            resultType = LOCAL,
            timestamp = Date().time
        )
    }

    private fun fetchUserCentricInfo(accountId: String) = remoteProjectDataSource.getUserCentricInfo(accountId).map {
        ExpirableResult(
            data = it,
            resultType = REMOTE,
            timestamp = Date().time
        )
    }

    private fun getLocalUserCentricInfo(accountId: String) = localProjectDataSource.getUserCentricInfo(accountId).map {
        ExpirableResult(
            data = it,
            resultType = LOCAL,
            timestamp = Date().time
        )
    }

    private fun fetchProjectAndUserCentricBoards(query: String): Single<ExpirableResult<ProjectsAndUserCentricBoards>> =
        remoteProjectDataSource.getProjectAndUserCentricBoards(query).map {
            ExpirableResult(
                data = it,
                resultType = REMOTE,
                timestamp = Date().time
            )
        }

    private fun getProjectAndUserCentricBoards(query: String): Single<ExpirableResult<ProjectsAndUserCentricBoards>> =
        localProjectDataSource.getProjectAndUserCentricBoards(query).map {
            ExpirableResult(
                data = it,
                resultType = LOCAL,
                timestamp = Date().time
            )
        }

    /**
     * Goes through search, so it is network-only, and it drops the boards and keeps only the
     * projects as BasicProject.
     */
    override fun searchProjects(query: String): Single<List<BasicProject>> =
        search(query).map { projectsAndUserCentricBoards ->
            projectsAndUserCentricBoards.data.projects.map {
                it.toBasicProject()
            }
        }

    override fun projectUpdates(id: Long): Observable<Optional<ProjectInfo>> =
        localProjectDataSource.getProjectUpdates(id)

    override fun getProjectById(id: Long, resultSource: ResultSource): Observable<ExpirableResult<ProjectInfo>> {
        return ExpirableDataSource(
            fetchProjectInfo(id),
            getProjectInfo(id).map { it.asStaleOrFound() },
            resultSourceStrategy(resultSource) { localProjectDataSource.saveProject(id, it.data) },
            ModelConversions({ it }, { it })
        ).getData()
    }

    override fun getProjectByKey(key: String, resultSource: ResultSource): Observable<ExpirableResult<ProjectInfo>> {
        return ExpirableDataSource(
            fetchProjectInfoByKey(key),
            getProjectInfoByKey(key).map { it.asStaleOrFound() },
            resultSourceStrategy(resultSource) { localProjectDataSource.saveProjectByKey(key, it.data) },
            ModelConversions({ it }, { it })
        ).getData()
    }

    /**
     * Values emitted by the query are discarded; callers see only completion or error.
     */
    override fun fetchProjectHierarchy(projectId: Long): Completable {
        return fetchProjectHierarchy.executeGiraQuery(projectId, true).asObservable().toCompletable()
    }

    override fun saveLatestProjectCentricSelection(projectCentricSelection: ProjectCentricSelection) =
        localProjectDataSource.saveLatestProjectCentricSelection(projectCentricSelection)

    /**
     * The local user-project cache is cleared only after the remote delete succeeds. The next
     * non-forced fetchAllUserProjects then finds an empty page and goes back to the network.
     */
    override fun deleteProject(projectIdOrKey: String): Completable =
        remoteProjectDataSource.deleteProject(projectIdOrKey).andThen(localProjectDataSource.deleteAllUserProjects())

    override fun addProjectToRecent(projectIdOrKey: String): Completable =
        remoteProjectDataSource.addProjectToRecent(projectIdOrKey)

    override fun fetchAllUserProjects(
        startAt: Int,
        maxResult: Int,
        forceRefresh: Boolean
    ): Single<UserProjectsResult> {

        // Network path for a page. The result is emitted first, and completion waits for the local
        // save. setSubscription ties the save to the emitter, so unsubscribing cancels it. Because
        // the Observable is later turned into a Single, the caller gets the value only after the
        // save completes, and a save error fails the call.
        val fetchFromNetwork = remoteProjectDataSource.getAllUserProjects(startAt, maxResult)
            .flatMapObservable { result ->
                Observable.create<UserProjectsResult>({ emitter ->
                    with(emitter) {
                        onNext(result)
                        setSubscription(
                            localProjectDataSource.saveAllUserProjects(result.values)
                                .subscribe({ onCompleted() }, { onError(it) })
                        )
                    }
                }, Emitter.BackpressureMode.NONE)
            }

        // A forced refresh wipes every cached user project before fetching, so stale pages cannot
        // be served afterwards.
        return if (forceRefresh) {
            localProjectDataSource.deleteAllUserProjects()
                .andThen(fetchFromNetwork)
                .toSingle()
        } else {
            // The cached page carries no paging data. isLast is false, the counts are zero and
            // self is empty, so callers relying on total or isLast get those fixed values whenever
            // the page comes from the cache.
            localProjectDataSource.getAllUserProjects(startAt, maxResult)
                .flatMapObservable { userProjects ->
                    val local = UserProjectsResult(
                        isLast = false, maxResults = 0, self = "", startAt = 0,
                        total = 0, values = userProjects
                    )
                    // An empty cached page counts as a miss. For example, with startAt 20 and
                    // maxResult 10 and only 15 projects cached, the local list is empty, so the
                    // same page is requested from the server and then saved.
                    if (userProjects.isNotEmpty()) Observable.just(local)
                    else fetchFromNetwork
                }.toSingle()
        }
    }

    override fun fetchRecentProjects(): Completable = fetchRecentProjectsAndUserCentricBoards()

    /**
     * Runs a network search with an empty query. The result is stored locally under that query and
     * not returned, so only completion or error reaches the caller.
     */
    override fun fetchRecentProjectsAndUserCentricBoards(): Completable = search("").toCompletable()

    /**
     * NETWORK_ONLY forces a server round trip; the returned data is discarded after the strategy
     * saves it.
     */
    override fun fetchUserCentricBoards(accountId: String): Completable =
        getUserCentricInfo(accountId, ResultSource.NETWORK_ONLY).toCompletable()

    override fun latestProjectCentricSelection(): Single<ProjectCentricSelection> {
        return localProjectDataSource.getLatestProjectCentricSelection()
            .onErrorResumeNext {
                fetchRecentProjectsAndUserCentricBoards()
                    .andThen(recentProjectsAndUserCentricBoards())
                    .map { it.projects }
                    .first { it.isNotEmpty() }
                    .map { it.first() }
                    .map { with(restProjectTransformer) { it.toProjectCentricSelection() } }
                    .flatMap { saveLatestProjectCentricSelection(it).andThen(Observable.just(it)) }
                    .toSingle()
            }
    }

    /**
     * await converts the local call into a suspend result, which may be null when nothing was
     * stored.
     */
    override suspend fun retrieveLatestCreateIssueScreenProjectAndIssueType(): ProjectAndIssueTypeParameters? =
        localProjectDataSource.getLatestCreateIssueProjectAndIssueType().await()

    override suspend fun saveLatestUsedProjectAndIssueIds(projectAndIssueType: ProjectAndIssueTypeParameters) {
        // Only projectId and issueTypeId are kept, re-wrapped as EditableDefaults, whatever
        // ProjectAndIssueTypeParameters subtype was passed in.
        localProjectDataSource.saveLatestCreateIssueProjectAndIssueType(
            ProjectAndIssueTypeParameters.EditableDefaults(projectAndIssueType.projectId, projectAndIssueType.issueTypeId)
        ).await()
    }

    /**
     * Changes the favourite state on the server only; no local record is updated here.
     */
    override fun clearFavouriteProject(projectId: String): Completable =
        remoteProjectDataSource.clearProjectFromFavourite(projectId)

    override fun markProjectAsFavourite(projectId: String): Completable =
        remoteProjectDataSource.markProjectAsFavourite(projectId)

    private fun fetchProjectInfo(id: Long) =
        remoteProjectDataSource.getProjectById(id).map { projectInfo ->
            ExpirableResult(
                data = projectInfo,
                resultType = REMOTE,
                timestamp = Date().time
            )
        }

    private fun getProjectInfo(id: Long) =
        localProjectDataSource.getProject(id).map {
            ExpirableResult(
                data = it,
                resultType = LOCAL,
                timestamp = Date().time
            )
        }

    private fun fetchProjectInfoByKey(key: String) =
        remoteProjectDataSource.getProjectByKey(key).map { projectInfo ->
            ExpirableResult(
                data = projectInfo,
                resultType = REMOTE,
                timestamp = Date().time
            )
        }

    private fun getProjectInfoByKey(key: String) =
        localProjectDataSource.getProjectByKey(key).map {
            ExpirableResult(
                data = it,
                resultType = LOCAL,
                timestamp = Date().time
            )
        }

    /**
     * Converts the stored id with toLong(), keeping name, key, avatar URL and project type
     * unchanged.
     */
    private fun ProjectInfo.toBasicProject(): BasicProjectImpl =
        BasicProjectImpl(id.toLong(), name, key, avatarUrl, projectType)

    companion object {
        // Marks a result Stale when expiredAt reports it expired at the current time, and Found
        // otherwise. ExpirableDataSource strategies use this mark to decide whether cached data is
        // enough.
        fun <T : com.atlassian.android.common.model.utils.Expirable> ExpirableResult<T>.asStaleOrFound(): Expirable<ExpirableResult<T>> {
            return when {
                expiredAt(DateTime.now()) -> Expirable.Stale(this)
                else -> Expirable.Found(this)
            }
        }
    }
}
