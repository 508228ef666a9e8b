/*
 * Reads and updates the activity sort order through GraphQL on the client qualified as GIRA, with
 * the transformer converting between the app and GraphQL models. Both calls treat a response that
 * has errors or no data as a failure and throw GraphQLDataException. Only the read reports
 * analytics: a failure event before the throw, or a success event otherwise.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.sort

import com.atlassian.android.jira.core.features.issue.common.data.remote.trackSortOrder
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackSortOrderFailed
import com.atlassian.android.jira.core.gira.JiraMobileGetActivitySortOrderQuery
import com.atlassian.android.jira.core.gira.JiraMobileUpdateActivitySortOrderMutation
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import javax.inject.Inject

class ActivitySortOrderRemoteDataSourceImpl @Inject constructor(
    @GraphQl(GraphQlType.GIRA)
    private val graphQLClient: GraphQLClient,
    private val transformer: ActivitySortOrderTransformer,
    private val analytics: JiraUserEventTracker
) : ActivitySortOrderRemoteDataSource {
    override suspend fun getActivitySortOrder(): ActivitySortOrder? {
        return graphQLClient.execute(JiraMobileGetActivitySortOrderQuery()) { response ->
            when {
                response.hasErrors() || response.data == null -> {
                    // also hands the exception to the failure event before it is thrown.
                    throw GraphQLDataException(response).also {
                        analytics.trackSortOrderFailed(it)
                    }
                }
                else -> {
                    analytics.trackSortOrder()
                    // data was checked for null above, so the !! holds. A null sort order field
                    // yields null rather than a default.
                    response.data!!.activitySortOrder
                        ?.let { with(transformer) { it.toAppModel() } }
                }
            }
        }
    }

    override suspend fun setActivitySortOrder(order: ActivitySortOrder) {
        // The app value is converted to the GraphQL model before the mutation is built.
        val mutation = JiraMobileUpdateActivitySortOrderMutation(with(transformer) { order.toGiraModel() })
        graphQLClient.execute(mutation) {
            // Apart from this check the returned data is ignored, so success just means returning
            // without a throw.
            if (it.hasErrors() || it.data == null) {
                throw GraphQLDataException(it)
            }
        }
    }
}
