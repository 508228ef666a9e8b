/*
 * Converts an Apollo response for the activity query into the Activities domain model, stamped
 * with the current time from DateTimeProvider. The public response extension reads
 * data.activity.myActivity.all and maps each edge. Each edge's node supplies an event, which
 * becomes the issue's only event, and an object whose onJiraIssue fragment becomes the Issue. A
 * null edges list gives an empty result, while a missing hasNextPage, issue or timestamp throws.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.atlassian.android.jira.agql.graphql.Jira_MobileGetActivityQuery
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.features.home.domain.Activities
import com.atlassian.android.jira.core.features.home.domain.Event
import com.atlassian.android.jira.core.features.home.domain.Extension
import com.atlassian.android.jira.core.features.home.domain.Issue
import com.atlassian.android.jira.core.features.home.domain.RecentIssues
import javax.inject.Inject

internal typealias EdgeQueryModelV3 = Jira_MobileGetActivityQuery.Edge
internal typealias IssueQueryModelV3 = Jira_MobileGetActivityQuery.OnJiraIssue
internal typealias EventQueryModelV3 = Jira_MobileGetActivityQuery.Event

class RestRecentIssuesTransformerV3 @Inject constructor(
    val dateTimeProvider: DateTimeProvider
) {

    /**
     * Transforms the query response into the model expected by the activities feature. This should transform our internal
     * models to Activities domain model
     */
    fun ApolloResponse<Jira_MobileGetActivityQuery.Data>.toModel(): Activities = Activities(
        recentIssues = data?.activity?.myActivity?.all?.edges?.toModel() ?: emptyList(),
        hasNextPage = requireNotNull(data?.activity?.myActivity?.all?.pageInfo?.hasNextPage),
        timestamp = dateTimeProvider.currentTimeMillis()
    )

    /**
     * The event and its timestamp both come from node.event. If the object has no onJiraIssue
     * fragment, or the timestamp is null, requireNotNull throws IllegalArgumentException and the
     * whole page fails.
     */
    private fun List<EdgeQueryModelV3>.toModel(): List<RecentIssues> =
        map { edge ->
            val event = edge.node?.event?.toModel()
            val timestamp = edge.node?.event?.timestamp
            // Only issue objects are turned into recent issues
            val issue = edge.node?.`object`?.data?.onJiraIssue?.toModel(event)
            RecentIssues(
                cursor = edge.cursor,
                issue = requireNotNull(issue),
                timestamp = requireNotNull(timestamp)
            )
        }

    /**
     * The eventType is passed straight through with no conversion or null check here.
     */
    private fun EventQueryModelV3.toModel() =
        Event(
            eventType = eventType
        )

    /**
     * The events list holds at most one entry. iconUrl is the medium avatar of the first field
     * that is an issue type field, and summary is the text of the first single-line text field.
     * Either falls back to an empty string when no such field exists. For example, fields [text
     * "Fix login", issue type with medium avatar A] give summary "Fix login" and iconUrl A.
     */
    private fun IssueQueryModelV3.toModel(event: Event?) = Issue(
        events = event?.let { listOf(it) } ?: emptyList(),
        extension = Extension(
            issueKey = issueFragment.key
        ),
        iconUrl = issueFragment.fieldsByIdOrAlias?.firstOrNull { it?.onJiraIssueTypeField != null }
            ?.onJiraIssueTypeField?.issueType?.jiraIssueTypeFragment?.avatar?.jiraAvatarFragment?.medium ?: "",
        id = issueFragment.id,
        issueId = issueFragment.issueId,
        summary = issueFragment.fieldsByIdOrAlias?.firstOrNull { it?.onJiraSingleLineTextField != null }
            ?.onJiraSingleLineTextField?.text ?: ""
    )
}
