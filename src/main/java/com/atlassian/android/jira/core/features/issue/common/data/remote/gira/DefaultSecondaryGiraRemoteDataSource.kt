/*
 * Loads an issue's pinned fields, comments, worklog and history with one GraphQL query and turns
 * the response into a SecondaryContentResult through the transformer. The work is wrapped in an
 * RxJava Single, and one analytics event per section is sent on both success and failure.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira

import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.core.features.issue.common.data.SecondaryContentResult
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchComments
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchCommentsFailed
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchHistory
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchHistoryFailed
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchPinnedFields
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchPinnedFieldsFailed
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchWorklog
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchWorklogFailed
import com.atlassian.android.jira.core.gira.ViewIssueGiraSecondaryContentRequestQuery
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.graphql.requireData
import com.atlassian.android.jira.core.graphql.unwrapGraphQLResponseData
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import rx.Single

class DefaultSecondaryGiraRemoteDataSource @Inject constructor(
    @GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient,
    private val giraSecondaryContentTransformer: GiraSecondaryContentTransformer,
    private val analytics: JiraUserEventTracker
) : SecondaryGiraRemoteDataSource {

    override fun getSecondaryContent(
        issueId: Long,
        projectId: String,
        maxResults: Int
    ): Single<SecondaryContentResult> {
        // The same per-project key goes into the query and into toAppModel, so changing its format
        // in one place means changing it in both.
        val preferencesKey = "jira.user.issue.details.pinned-fields.$projectId"

        // The suspend block runs on Dispatchers.Unconfined, starting on the caller's thread until
        // its first suspension, and its result or thrown exception becomes the Single's value or
        // error.
        return rxSingle(Dispatchers.Unconfined) {
            val response = graphQLClient.execute(
                ViewIssueGiraSecondaryContentRequestQuery(
                    issueId = Optional.presentIfNotNull(issueId),
                    preferencesKey = preferencesKey,
                    maxResults = Optional.presentIfNotNull(maxResults)
                )
            ) { it.unwrapGraphQLResponseData() }

            // Any exception thrown by requireData or by the transformer ends the Single with an
            // error and reaches the doOnError block below.
            with(giraSecondaryContentTransformer) { response.requireData().toAppModel(preferencesKey) }
        }
            .doOnSuccess {
                // All four sections come from the single query, so a success counts as a
                // successful fetch of each one.
                analytics.trackFetchPinnedFields()
                analytics.trackFetchComments()
                analytics.trackFetchWorklog()
                analytics.trackFetchHistory()
            }
            .doOnError { e ->
                analytics.trackFetchPinnedFieldsFailed(e)
                // The same exception is reported for every section, and doOnError passes it on to
                // the subscriber without handling it.
                analytics.trackFetchCommentsFailed(e)
                analytics.trackFetchWorklogFailed(e)
                analytics.trackFetchHistoryFailed(e)
            }
    }
}
