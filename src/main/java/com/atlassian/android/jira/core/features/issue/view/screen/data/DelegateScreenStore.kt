/*
 * Loads an issue's field ordering through an expirable data source that combines a GraphQL query
 * with a key-value cache. The query fetches by issue id, checks that the response has an issue,
 * and maps it to the issue data. The cache holds the database form. Both forms become the model
 * through the date-time provider.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.common.internal.data.expiration.softOnlyExpiration
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.features.issue.view.screen.data.local.DbFieldOrder
import com.atlassian.android.jira.core.graphql.rxQuery
import com.atlassian.android.jira.core.graphql.withValidData
import com.atlassian.android.jira.core.graphql.issue.GetFieldOrderingQuery
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.concurrent.TimeUnit
import rx.Observable

class DelegateScreenStore(
    private val keyValueDao: KeyValueDao,
    private val apolloClient: ApolloClient,
    private val dateTimeProvider: DateTimeProvider
) : ScreenStore {

    override fun getFieldOrdering(issueId: Long, projectId: Long, issueTypeId: Long, resultSource: ResultSource): Observable<DataSource<FieldOrder>> {
        // The key uses project and issue type, not issue id, so issues sharing both share one
        // cached order, e.g. issue_field_order_10_3.
        val fieldOrderingKey = ExpirableKey("issue_field_order_${projectId}_$issueTypeId", DbFieldOrder::class.java)

        val fieldOrderingSource = apolloClient.rxQuery(
            GetFieldOrderingQuery.builder()
                .issueIdOrKey(issueId.toString())
                .build()
        )
            .withValidData { it.data?.issue != null }
            .map(::fieldOrderingIssue)

        return ExpirableDataSource(
            sourceLoader = fieldOrderingSource,
            cacheLoader = keyValueDao[fieldOrderingKey],
            cacheWriter = resultSource.resultSourceStrategy { fieldOrdering -> keyValueDao.write(fieldOrderingKey, fieldOrdering.toDb(), EXPIRATION) },
            modelConversions = ModelConversions({ it.toModel(dateTimeProvider) }, { it.toModel(dateTimeProvider) })
        ).get()
    }

    /**
     * requireNotNull throws IllegalArgumentException when the issue is null, so the stream fails
     * instead of emitting null.
     */
    private fun fieldOrderingIssue(response: Response<GetFieldOrderingQuery.Data>) =
        requireNotNull(response.data?.issue)

    companion object {
        // Soft expiry after one day, 86,400,000 ms.
        val EXPIRATION: Expiration = softOnlyExpiration(TimeUnit.DAYS.toMillis(1))
    }
}
