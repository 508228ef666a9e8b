/*
 * Caches issues, transitions, create metadata and issue fields through IssueDao, converting
 * between database rows and app models with the injected transformers. Reading an issue by key
 * first looks up its stored id, then loads the row and returns it only when it carries full
 * details; the update stream applies the same filter. Writes convert app models to rows and hand
 * them to the DAO. getTransition merges three DAO reads into one model. The class keeps no state
 * of its own beyond its injected collaborators.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.jira.feature.issue.newtransition.data.TransitionLocalDataSource
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.coroutine.runParallel
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.internal.data.asStaleOrFound
import com.atlassian.mobilekit.module.datakit.Expirable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class IssueLocalDataSourceImpl @Inject constructor(
    private val issueDao: IssueDao,
    private val transformer: DbIssueTransformer,
    private val transitionTransformer: DbTransitionTransformer,
    private val issueFieldTransformer: DbIssueFieldTransformer
) : IssueLocalDataSource, TransitionLocalDataSource {

    override suspend fun getIssue(issueId: IssueIdOrKey): Expirable<ExpirableResult<Issue>> {
        return when(issueId) {
            is IssueIdOrKey.IssueId -> getIssueById(issueId.id)
            is IssueIdOrKey.IssueKey -> getIssueByKey(issueId.key)
        }
    }

    /**
     * Rows without full details are skipped, not emitted, so collectors only ever receive complete
     * issues and see nothing while a stored row stays partial.
     */
    override fun streamIssueUpdates(issueId: Long): Flow<Issue> {
        return issueDao
            .streamIssueUpdates(issueId)
            .mapNotNull { dbIssue ->
                if (dbIssue.hasFullDetails) {
                    transformer.toAppModel(dbIssue)
                } else {
                    null
                }
            }
    }

    override suspend fun writeIssue(issue: Issue) {
        val issueDb = transformer.toDb(issue, true)
        issueDao.updateOrInsert(issueDb)
    }

    override suspend fun updateTransition(issueId: Long, transitions: List<Transition>) {
        val dbTransitions = transformer.toDbTransitions(issueId, transitions)
        issueDao.writeTransitions(issueId, dbTransitions)
    }

    override suspend fun deleteIssue(issueId: Long, deleteSubtasks: Boolean) {
        // Subtasks are removed before the parent only when asked; otherwise they stay in the cache
        // after their parent is gone.
        if (deleteSubtasks) {
            issueDao.deleteSubTasks(issueId)
        }
        issueDao.deleteIssue(issueId)
    }

    override suspend fun writeCreateMeta(
        createMeta: CreateMeta,
        projectId: Long,
        issueTypeId: Long
    ) {
        val dbCreateMeta = transformer.toDbIssueFields(createMeta, projectId, issueTypeId)
        issueDao.writeCreateMeta(dbCreateMeta, projectId, issueTypeId)
    }

    override suspend fun clearIssuesCache() {
        issueDao.clearIssuesCache()
    }

    override suspend fun getCreateMeta(
        projectId: Long,
        issueTypeId: Long
    ): CreateMeta {
        // An empty result becomes EntryNotFound, so callers can tell uncached metadata apart from
        // a successful read.
        return issueDao.getCreateMeta(projectId, issueTypeId).also {
            if (it.isEmpty()) throw EntryNotFound()
        }.let { dbCreateMeta ->
            issueFieldTransformer.toCreateMeta(dbCreateMeta)
        }
    }

    override suspend fun getIssueFieldsForIssuesIds(
        issueIds: List<Long>,
        keys: List<String>
    ): Flow<List<Pair<Long, List<IssueField>>>> {
        return issueDao
            .getIssueFieldsForIssueIds(issueIds, keys)
            .map {
                // Fields with a null issueId are dropped, and the rest are grouped by issue id in
                // the order they first appear. For example, rows (1,a), (2,b), (1,c) give
                // [(1,[a,c]), (2,[b])]. Requested ids with no fields get no entry.
                it
                    .asSequence()
                    .mapNotNull { dbIssueField ->
                        dbIssueField.issueId?.let { issueId ->
                            issueId to issueFieldTransformer.toAppModel(dbIssueField)
                        }
                    }
                    .groupBy({ it.first }, { it.second })
                    .toList()
            }
    }

    override suspend fun markAsIncomplete(issueId: Long, epochTime: String) {
        issueDao.markIssueIncomplete(issueId, epochTime)
    }

    /**
     * The three queries run in parallel and their results are combined into one transition.
     */
    override suspend fun getTransition(issueId: Long, transitionId: Long) = runParallel(
        { issueDao.getTransition(issueId, transitionId) },
        { issueDao.getTransitionGroups(issueId, transitionId) },
        { issueDao.getTransitionFields(issueId, transitionId) }
    ) { transition, groups, fields ->
        transitionTransformer.toModel(transition, groups, fields)
    }

    private suspend fun getIssueByKey(key: String): Expirable<ExpirableResult<Issue>> {
        // An unknown key returns NotFound without querying the issue itself.
        return issueDao.getIssueIdByKey(key)?.let { getIssueById(it) } ?: Expirable.NotFound
    }

    private suspend fun getIssueById(
        issueId: Long,
    ): Expirable<ExpirableResult<Issue>> {
        // A failed read is passed to nonFatalOrThrow; if that returns, the failure is treated like
        // a missing row, so the caller gets NotFound instead of an exception.
        val issue = try { issueDao.getIssue(issueId) } catch (ex: Throwable) { ex.nonFatalOrThrow(); null }

        return when {
            issue == null -> Expirable.NotFound
            // A complete row is converted, wrapped in ExpirableResult, and passed to
            // asStaleOrFound, which picks the Expirable state to return.
            issue.hasFullDetails -> issue.let { transformer.toAppModel(it) }.let(::ExpirableResult).asStaleOrFound()

            // Issues stored without full details are treated as not found
            else -> Expirable.NotFound
        }
    }
}
