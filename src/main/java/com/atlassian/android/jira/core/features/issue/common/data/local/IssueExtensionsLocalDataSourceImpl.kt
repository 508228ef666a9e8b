/*
 * Caches an issue's extensions in a key-value store under a key built from the issue id,
 * converting between the app model and a database model through the injected transformer. Reads
 * accept either an issue id or an issue key; a key is first resolved to an id through the issue
 * DAO, so both forms reach the same entry. Writes take the id string directly and store the
 * converted model with one fixed expiration. A read returns the store's expiry state with the
 * value converted, or NotFound when the entry is missing.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local.DbIssueExtensions
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class IssueExtensionsLocalDataSourceImpl @Inject constructor(
    private val keyValueStore: KeyValueDao,
    private val issueDao: IssueDao,
    private val localTransformer: DbIssueExtensionsTransformer
) : IssueExtensionsLocalDataSource {

    companion object {
        private const val ISSUE_EXTENSIONS_SOFT_EXPIRY_MINS = 5L
        private const val ISSUE_EXTENSIONS_HARD_EXPIRY_DAYS = 30L

        /**
         * The soft limit is 5 minutes (300,000 ms) and the hard limit is 30 days (2,592,000,000
         * ms). Every call to writeExtensions uses this pair.
         */
        val ISSUE_EXTENSIONS_EXPIRY: Expiration =
            Expiration(
                TimeUnit.MINUTES.toMillis(ISSUE_EXTENSIONS_SOFT_EXPIRY_MINS),
                TimeUnit.DAYS.toMillis(ISSUE_EXTENSIONS_HARD_EXPIRY_DAYS)
            )

        /**
         * This is public so other code can address the same entry. For example, issue id 10001
         * gives the key "IssueExtensions:10001". A read and a write meet only when their id
         * strings are identical.
         */
        fun getIssueExtensionsKey(issueId: String): ExpirableKey<DbIssueExtensions> =
            ExpirableKey("IssueExtensions:$issueId", DbIssueExtensions::class.java)
    }

    override suspend fun getExtensions(issueIdOrKey: IssueIdOrKey): Expirable<IssueExtensions> {
        return try {
            // The when yields either the DAO lookup or the given id, and toString turns either one
            // into the string the key needs.
            val issueId = when (issueIdOrKey) {
                is IssueIdOrKey.IssueKey -> issueDao.getIssueIdByKey(issueIdOrKey.key)
                is IssueIdOrKey.IssueId -> issueIdOrKey.id
            }.toString()
            keyValueStore.get<DbIssueExtensions>(getIssueExtensionsKey(issueId)).await()
                .mapToAppModel()
        } catch (e: EntryNotFound) {
            // Any EntryNotFound raised inside the try, from the lookup or the read, becomes
            // NotFound rather than an exception.
            Expirable.NotFound
        } catch (e: Throwable) {
            // Other failures go through nonFatalOrThrow and are rethrown, so callers still see
            // them.
            throw e.nonFatalOrThrow()
        }
    }

    private fun Expirable<DbIssueExtensions>.mapToAppModel(): Expirable<IssueExtensions> =
        mapExpirable { with(localTransformer) { it.toAppModel() } }

    override suspend fun writeExtensions(issueId: String, issueExtensions: IssueExtensions) {
        keyValueStore.write(
            getIssueExtensionsKey(issueId), with(localTransformer) { issueExtensions.toDb() }, ISSUE_EXTENSIONS_EXPIRY
        ).await()
    }

    /**
     * Expired and NotFound carry no value and pass through unchanged. Stale and Found keep their
     * state and get their value converted, so the freshness information survives the model change.
     */
    private fun <T, R> Expirable<T>.mapExpirable(convert: (T) -> R): Expirable<R> =
        when (this) {
            is Expirable.Expired -> Expirable.Expired
            is Expirable.NotFound -> Expirable.NotFound
            is Expirable.Stale -> Expirable.Stale(convert(nonNullValue))
            is Expirable.Found -> Expirable.Found(convert(nonNullValue))
        }
}
