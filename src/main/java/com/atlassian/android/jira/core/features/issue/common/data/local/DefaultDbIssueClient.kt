/*
 * Reads issues from the local issue DAO for the Rx-based DbIssueClient. Lookups by id go through
 * an expirable flow store, and lookups by key first resolve the id and then take that same path.
 * Suspend DAO calls are bridged into rx Singles with rxSingle. Issue links are read and written as
 * the raw content of the issue-links field.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowStore
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import rx.Single
import kotlin.time.Duration

class DefaultDbIssueClient @Inject constructor(
    private val issueDao: IssueDao,
    @Scheduler(Scheduler.Type.Io) ioDispatcher: CoroutineDispatcher
) : DbIssueClient {

    /**
     * Caches a Result rather than a bare issue, so a missing or partial issue is also stored, as a
     * failure that getOrThrow rethrows as EntryNotFound.
     */
    private val issueStore = ExpirableFlowStore<Long, Result<DbIssueWithFields>>(ioDispatcher, Duration.ZERO)

    override fun getIssue(issueId: Long): Single<DbIssueWithFields> = rxSingle(Dispatchers.Unconfined) {
            issueStore.get(issueId) { id ->
                val dbIssue = issueDao.getIssue(id)
                // Only issues with full details count as cached entries
                if (dbIssue != null && dbIssue.hasFullDetails) Result.success(dbIssue) else Result.failure(EntryNotFound())
            }.getOrThrow()
        }

    /**
     * If no id is stored for the key, the Single fails with EntryNotFound.
     */
    override fun getIssue(key: String): Single<DbIssueWithFields> = rxSingle(Dispatchers.Unconfined) {
        issueDao.getIssueIdByKey(key) ?: throw EntryNotFound()
    }.flatMap { issueId -> getIssue(issueId) }

    override suspend fun getLinkedIssues(issueId: Long): DbIssueFieldResult =
        issueDao.getLinkedIssuesDbIssueField(issueId).let { DbIssueFieldResult(it) }

    override suspend fun updateIssueLinks(issueId: Long, rawContent: String) {
        // Overwrites only the issuelinks field's raw content for this issue and leaves other
        // fields untouched.
        issueDao.updateFieldRawContent(issueId, ISSUE_FIELD_KEY_ISSUE_LINKS, rawContent)
    }

    companion object {
        private const val ISSUE_FIELD_KEY_ISSUE_LINKS = "issuelinks"
    }
}
