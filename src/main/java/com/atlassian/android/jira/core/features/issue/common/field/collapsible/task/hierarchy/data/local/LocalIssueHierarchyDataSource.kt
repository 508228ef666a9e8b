/*
 * Caches each issue's hierarchy in a key-value store and converts between the stored form and
 * IssueHierarchyInfo through the transformer. Reads come either as a one-shot Expirable lookup or
 * as a Flow of updates. Writes always attach the same expiration, and every read or write uses the
 * per-issue key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.local

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueHierarchyInfo
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class LocalIssueHierarchyDataSource @Inject constructor(
    private val dao: KeyValueDao,
    internal val transformer: LocalIssueHierarchyTransformer = LocalIssueHierarchyTransformer()
) {
    suspend fun get(issueId: Long): Expirable<IssueHierarchyInfo> {
        val dbIssueHierarchy = dao.get(issueHierarchyKey(issueId)).await()
        // Found and Stale keep their freshness state while their stored value is converted;
        // NotFound and Expired carry no value and pass through unchanged.
        return when (dbIssueHierarchy) {
            is Expirable.Found -> Expirable.Found(with(transformer) { dbIssueHierarchy.nonNullValue.toModel() })
            is Expirable.Stale -> Expirable.Stale(with(transformer) { dbIssueHierarchy.nonNullValue.toModel() })
            Expirable.NotFound -> Expirable.NotFound
            Expirable.Expired -> Expirable.Expired
        }
    }

    /**
     * Null emissions from the stream are dropped, so collectors only ever receive converted
     * values.
     */
    fun getHierarchyFlow(issueId: Long): Flow<IssueHierarchyInfo> =
        dao.stream(issueHierarchyKey(issueId)).filterNotNull()
            .map { with(transformer) { it.toModel() } }

    suspend fun write(issueId: Long, issueFamily: IssueHierarchyInfo) {
        dao.write(
            key = issueHierarchyKey(issueId),
            value = with(transformer) { issueFamily.toDb() },
            expiration = hierarchyExpiration
        ).await()
    }

    companion object {
        /**
         * The soft limit is 1,000 ms and the hard limit is 2,592,000,000 ms, which is 30 days.
         */
        internal val hierarchyExpiration = Expiration(
            soft = TimeUnit.SECONDS.toMillis(1),
            hard = TimeUnit.DAYS.toMillis(30)
        )
    }
}
