/*
 * Caches project data locally through two stores: a key-value DAO holding one entry per string
 * key, and a user-project DAO for the paged project list. Key-value getters build a key, read the
 * stored db type and convert it to the app model through DbProjectTransformer. Most savers convert
 * the other way and write under the same key, so a get finds what the matching save wrote. The
 * user-project DAO speaks RxJava 2 and is bridged here to the RxJava 1 types of the interface.
 * Saving a search result also rewrites the by-id entry of each project it lists.
 */
package com.atlassian.android.jira.core.features.project.data.local

import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Completable
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Single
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
import com.atlassian.mobilekit.module.datakit.Key
import javax.inject.Inject
import rx.Completable
import rx.Observable
import rx.Single

private const val STORE_PREFIX = "project_central"

class LocalProjectDataSourceImpl @Inject constructor(
    private val keyValueDao: KeyValueDao,
    private val userProjectDao: UserProjectDao,
    private val dbProjectTransformer: DbProjectTransformer
) : LocalProjectDataSource {

    /**
     * Keys on whatever string is passed; getJsdCategories and saveJsdCategories pass a project
     * key, so "ABC" gives "jsd_category_ABC".
     */
    private fun jsdCategoryKey(projectId: String) = Key("jsd_category_$projectId", DbCategories::class.java)

    /**
     * One fixed key, so each saved selection replaces the previous one.
     */
    private fun latestProjectCentricSelectionKey(): Key<DbProjectCentricSelection> =
        Key("project_central_latest_project_centric_selection", DbProjectCentricSelection::class.java)

    /**
     * Stores EditableDefaults itself with no db type, which is why its getter and saver skip the
     * transformer.
     */
    private fun latestCreateIssueProjectAndIssueTypeKey(): Key<ProjectAndIssueTypeParameters.EditableDefaults> =
        Key("create_issue_latest_project_and_issue_type", ProjectAndIssueTypeParameters.EditableDefaults::class.java)

    private fun projectAvatarsKey(projectId: Long) = Key("project_central_project_avatars_$projectId", DbProjectAvatars::class.java)

    /**
     * The id and key overloads use different prefixes: id 10 gives "project_central_project_10"
     * and key "ABC" gives "project_central_project_key_ABC", so a project saved by id is not found
     * by key, and the reverse.
     */
    private fun projectKey(projectId: Long) = Key("project_central_project_$projectId", DbProjectInfo::class.java)
    private fun projectKey(projectKey: String) = Key("project_central_project_key_$projectKey", DbProjectInfo::class.java)

    private fun projectSettingsKey(projectId: Long) = Key("project_central_project_setting_$projectId", DbProjectSettings::class.java)

    /**
     * The braces around projectKey are needed because "$projectKey_" would read as a variable
     * named projectKey_; key "ABC" with queue 7 gives "queue_issue_count_ABC_7".
     */
    private fun queueCountKey(projectKey: String, queueId: Long) =
        Key("queue_issue_count_${projectKey}_$queueId", DbQueueIssueCount::class.java)

    /**
     * An empty query gives "project_central_search_", the entry that
     * getRecentProjectsAndUserCentricBoards streams.
     */
    private fun searchKey(query: String) = Key("project_central_search_$query", DbProjectsAndUserCentricBoards::class.java)

    /**
     * Shared by getUserCentricInfo, getUserCentricBoards and saveUserCentricInfo, so a save for an
     * account reaches both readers.
     */
    private fun userAccountIdKey(userAccountId: String) = Key("project_central_user_$userAccountId", DbUserCentricInfo::class.java)

    /**
     * The with block puts DbProjectTransformer's toModel and toDb conversions in scope; the
     * methods below repeat this pattern.
     */
    override fun getProjectSettings(projectId: Long): Single<ProjectSettings> =
        with(dbProjectTransformer) {
            keyValueDao.get(projectSettingsKey(projectId)).map { it.toModel() }
        }

    override fun saveProjectSettings(projectId: Long, network: ProjectSettings): Completable =
        with(dbProjectTransformer) {
            keyValueDao.write(projectSettingsKey(projectId), network.toDb())
        }

    override fun getProjectAvatars(projectId: Long): Single<ProjectAvatars> =
        with(dbProjectTransformer) {
            keyValueDao.get(projectAvatarsKey(projectId)).map { it.toModel() }
        }

    override fun saveProjectAvatars(projectId: Long, network: ProjectAvatars): Completable =
        with(dbProjectTransformer) {
            keyValueDao.write(projectAvatarsKey(projectId), network.toDb())
        }

    override fun getRecentProjectsAndUserCentricBoards(): Observable<ProjectsAndUserCentricBoards> =
        with(dbProjectTransformer) {
            keyValueDao.getStream(searchKey("")).map { it.toModel() }
        }

    override fun getUserCentricBoards(accountId: String): Observable<List<BoardInfo>> =
        with(dbProjectTransformer) {
            // Converts the whole stored UserCentricInfo and keeps only its boards.
            keyValueDao.getStream(userAccountIdKey(accountId)).map { it.toModel().boards }
        }

    override fun getUserCentricInfo(accountId: String): Single<UserCentricInfo> =
        with(dbProjectTransformer) {
            keyValueDao.get(userAccountIdKey(accountId)).map { it.toModel() }
        }

    override fun saveUserCentricInfo(accountId: String, network: UserCentricInfo): Completable =
        with(dbProjectTransformer) {
            keyValueDao.write(userAccountIdKey(accountId), network.toDb())
        }

    override fun getProjectAndUserCentricBoards(query: String): Single<ProjectsAndUserCentricBoards> =
        with(dbProjectTransformer) {
            keyValueDao.get(searchKey(query)).map { it.toModel() }
        }

    // Only the recent (empty query) result is stored; each project is merged keeping its stored categories.
    override fun saveProjectSearchResult(network: ProjectsAndUserCentricBoards, query: String): Completable =
        with(dbProjectTransformer) {
            // Pairs each project with its by-id key, the same key getProject and saveProject use,
            // so a search result refreshes those cached projects.
            val projectWithKeys = network.toDb()
                .projects
                .map { projectKey(it.id.toLong()) to it }

            // A non-empty query goes straight to the per-project updates, so
            // getProjectAndUserCentricBoards gets no entry from this method for that query.
            val intent = if (query.isEmpty()) {
                keyValueDao.write(searchKey(query), network.toDb())
            } else {
                Completable.complete()
            }

            // andThen runs the project updates only after the search write completes, and skips
            // them if that write fails; fromCallable defers the updates until subscription.
            intent.andThen(
                Completable.fromCallable {
                    projectWithKeys.forEach { (expirationKey, project) ->
                        keyValueDao.updateNonExpirableSync(expirationKey, project) {
                            project.copy(categories = it?.categories ?: project.categories)
                        }
                    }
                }
            )
        }

    /**
     * Each stored value is emitted wrapped in Optional after conversion to the app model; a project
     * not stored yet first gives an empty update, on which the reader fetches it.
     */
    override fun getProjectUpdates(id: Long): Observable<Optional<ProjectInfo>> =
        with(dbProjectTransformer) {
            // Optional.of(dbProject).map converts the value inside the Optional.
            keyValueDao.getStream(projectKey(id)).map { dbProject ->
                Optional.of(dbProject).map { it.toModel() }
            }.startWith(Observable.fromCallable { keyValueDao.getSync(projectKey(id)) }.filter { it == null }.map { Optional.of<ProjectInfo>(null) })
        }

    override fun getProject(projectId: Long): Single<ProjectInfo> =
        with(dbProjectTransformer) {
            keyValueDao.get(projectKey(projectId)).map { it.toModel() }
        }

    override fun saveProject(projectId: Long, network: ProjectInfo): Completable =
        with(dbProjectTransformer) {
            keyValueDao.write(projectKey(projectId), network.toDb())
        }

    override fun getProjectByKey(projectKey: String): Single<ProjectInfo> =
        with(dbProjectTransformer) {
            keyValueDao.get(projectKey(projectKey)).map { it.toModel() }
        }

    override fun saveProjectByKey(projectKey: String, network: ProjectInfo): Completable =
        with(dbProjectTransformer) {
            keyValueDao.write(projectKey(projectKey), network.toDb())
        }

    override fun getLatestProjectCentricSelection(): Single<ProjectCentricSelection> =
        with(dbProjectTransformer) {
            keyValueDao.get(latestProjectCentricSelectionKey())
                .map { it.toModel() }
        }

    override fun saveLatestProjectCentricSelection(projectCentricSelection: ProjectCentricSelection): Completable =
        with(dbProjectTransformer) {
            keyValueDao.write(latestProjectCentricSelectionKey(), projectCentricSelection.toDb())
        }

    override fun getLatestCreateIssueProjectAndIssueType(): Single<ProjectAndIssueTypeParameters.EditableDefaults?> =
        keyValueDao.get(latestCreateIssueProjectAndIssueTypeKey()).map<ProjectAndIssueTypeParameters.EditableDefaults?> { it }
            .onErrorResumeNext { if (it is EntryNotFound) Single.just(null) else Single.error(it) }

    override fun saveLatestCreateIssueProjectAndIssueType(projectAndIssueType: ProjectAndIssueTypeParameters.EditableDefaults): Completable =
        keyValueDao.write(latestCreateIssueProjectAndIssueTypeKey(), projectAndIssueType)

    override fun getJsdCategories(projectKey: String): Single<Categories> =
        with(dbProjectTransformer) {
            keyValueDao.get(jsdCategoryKey(projectKey)).map { it.toModel() }
        }

    override fun saveJsdCategories(projectKey: String, network: Categories): Completable =
        with(dbProjectTransformer) {
            keyValueDao.write(jsdCategoryKey(projectKey), network.toDb())
        }

    override fun getQueueIssueCount(projectKey: String, queueId: Long): Single<QueueIssueCount> {
        return with(dbProjectTransformer) {
            keyValueDao.get(queueCountKey(projectKey, queueId)).map { it.toAppModel() }
        }
    }

    override fun saveQueueIssueCount(projectKey: String, queueId: Long, queueIssueCount: QueueIssueCount): Completable {
        return with(dbProjectTransformer) {
            keyValueDao.write(queueCountKey(projectKey, queueId), queueIssueCount.toDbModel())
        }
    }

    override fun getAllUserProjects(startAt: Int, maxResult: Int): Single<List<UserProject>> {
        // startAt and maxResult pass straight to the DAO; toV1Single bridges the DAO's RxJava 2
        // Single to the RxJava 1 type returned here.
        return userProjectDao.getUserProjectsFromSequence(startAt, maxResult)
            .map { dbUserProjects ->
                val projects = dbUserProjects.takeUnless { it.isEmpty() } ?: emptyList()
                with(dbProjectTransformer) {
                    projects.map { it.toUserProject() }
                }
            }
            .toV1Single()
    }

    override fun saveAllUserProjects(userProjects: List<UserProject>): Completable {
        // The conversion runs when the method is called, not on subscription, so it happens even
        // if the Completable is never subscribed.
        val dbUserProjects = with(dbProjectTransformer) {
            userProjects.map { it.toDbUserProject() }
        }
        return userProjectDao.insertUserProjects(dbUserProjects).toV1Completable()
    }

    override fun deleteAllUserProjects(): Completable {
        // deleteAll returns no reactive type, so fromCallable defers it until subscription and
        // turns a thrown exception into an error.
        return Completable.fromCallable { userProjectDao.deleteAll() }
    }
}
