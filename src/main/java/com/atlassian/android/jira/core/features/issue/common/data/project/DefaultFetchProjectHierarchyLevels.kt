/*
 * Loads a project's issue-type hierarchy levels through the GraphQL client and caches them in the
 * key-value store. The public flow wraps a private flow source that chooses between cache and
 * network. Network responses are turned into the model by the transformer. Cache reads convert the
 * stored db value to the model, and cache writes convert the model back to the db form. A failure
 * of the flow is reported as an operational analytics event.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.jira.core.gira.MobileGetUnifiedProjectIssueTypesQuery
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.graphql.unwrapGraphQLResponseData
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.jira.infrastructure.coroutine.onNonFatalCompletion
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.jira.infrastructure.data.cache.flowSource
import com.atlassian.jira.infrastructure.data.cache.streamData
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.TimeUnit

class DefaultFetchProjectHierarchyLevels @Inject constructor(@GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient, private val keyValueDao: KeyValueDao, private val transformer: ProjectHierarchyLevelConversionTransformer, private val analytics: JiraUserEventTracker) : FetchProjectHierarchyLevels {

    /**
     * Passed with every cache write; both durations are given in milliseconds, 5 minutes and 30
     * days.
     */
    val expiration = Expiration(TimeUnit.MINUTES.toMillis(5), TimeUnit.DAYS.toMillis(30))

    override fun executeGiraQuery(projectId: Long, refresh: Boolean): Flow<ProjectIssueTypeHierarchyLevels> =
        executeGetUnifiedProjectIssueTypesGiraQueryFlow(projectId, refresh)
            .onNonFatalCompletion {
                // A null cause means the flow ended normally, so only a completion with an error
                // sends the "issueHierarchy" load event, tagged with the error's analytic type.
                if (it != null) {
                    analytics.trackOperationalEvent(
                        AnalyticsScreenTypes.all,
                        AnalyticAction.Load(
                            AnalyticSubject("issueHierarchy"),
                            it.analyticErrorType(),
                        ),
                    )
                }
            }

    /**
     * The key depends only on projectId, so every fetch for the same project reads and overwrites
     * the same cache entry.
     */
    private fun executeGetUnifiedProjectIssueTypesGiraQueryFlow(projectId: Long, refresh: Boolean): Flow<ProjectIssueTypeHierarchyLevels> {
        val key = projectId.projectIssueTypeHierarchyLevelsKey()
        return flowSource(
            if (refresh) ResultSource.NETWORK_ONLY else ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED,
            {
                // The query takes the id as a string. The predicate treats a response with errors
                // or with no issueTypes data as a failure before the transformer sees it.
                graphQLClient.execute(MobileGetUnifiedProjectIssueTypesQuery(projectId.toString())) { response ->
                    transformer.toModel(
                        wrapper = response.unwrapGraphQLResponseData { it.hasErrors() || it.data?.issueTypes == null },
                        projectId = projectId
                    )
                }
            },
            ExpirableFlowSource.Cache(
                {
                    // Convert the cached db value while keeping its freshness state
                    when (val expirable = keyValueDao.get(key).await()) {
                        is Expirable.Found -> Expirable.Found(transformer.toModel(expirable.nonNullValue))
                        is Expirable.Stale -> Expirable.Stale(transformer.toModel(expirable.nonNullValue))
                        // These states carry no value, so they pass through without conversion.
                        Expirable.NotFound -> Expirable.NotFound
                        Expirable.Expired -> Expirable.Expired
                    }
                },
                { value ->
                    val projectIssueTypeHierarchyLevels = transformer.toDb(value, projectId)
                    // Awaiting the Rx completion suspends until the write has finished.
                    keyValueDao.write(key, projectIssueTypeHierarchyLevels, expiration).await()
                }
            )
        ).streamData()
    }
}
