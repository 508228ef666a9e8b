/*
 * Loads an issue's hierarchy through an expirable data source that pairs a GraphQL query with a
 * key-value cache entry for the issue id. execute maps the refresh flag to a result source and
 * reduces the load to a Completable, so callers learn only of completion or failure, never the
 * hierarchy itself.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.apollographql.apollo3.ApolloClient
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.graphql.rxQuery
import com.atlassian.android.jira.core.graphql.withValidData
import com.atlassian.android.jira.core.graphql.issue.hierarchy.GetIssueHierarchyRequestQuery

import rx.Completable
import rx.Observable

class DefaultFetchIssueHierarchy(
    private val dao: KeyValueDao,
    private val apolloClient: ApolloClient
) : FetchIssueHierarchy {

    /**
     * For example, refesh = false gives CACHE_THEN_NETWORK_IF_EXPIRED, while true gives
     * NETWORK_ONLY.
     */
    override fun execute(issueId: Long, refesh: Boolean): Completable =
        loadHierarchy(
            issueId,
            if (refesh) ResultSource.NETWORK_ONLY else ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED
        ).toCompletable()

    private fun loadHierarchy(issueId: Long, source: ResultSource): Observable<IssueHierarchyInfo> {

        // One key serves both the cache read and the write, so a stored entry is found by the next
        // load of the same issue.
        val key = issueHierarchyKey(issueId)

        val request = GetIssueHierarchyRequestQuery(issueId)

        // Network data passes withValidData first; the strategy's write callback stores results
        // under the key with hierarchyExpiration, and the emitted wrapper is unwrapped to its
        // data.
        return ExpirableDataSource(
            apolloClient.rxQuery(request)
                .withValidData(),
            dao.get(key),
            resultSourceStrategy(source) { dao.write(key, it.toDb(), hierarchyExpiration) },
            ModelConversions(
                { it.toModel() },
                { it.toModel() }
            )
        ).get()
            .map { it.data }
    }
}
