/*
 * Converts an Apollo response for the activities query into the Activities domain model, stamped
 * with the current time from the injected DateTimeProvider. The public response extension reads
 * data.activities.myActivities.all, maps each edge to a RecentIssues, and takes hasNextPage from
 * pageInfo. Each edge goes through the issue mapper, which in turn maps the event list and the
 * Jira issue extension. A null edges list gives an empty result, but a missing pageInfo or any
 * missing required field throws, so one bad edge fails the whole conversion.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.atlassian.android.jira.agql.graphql.Jira_MobileGetActivitiesQuery
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.features.home.domain.Activities
import com.atlassian.android.jira.core.features.home.domain.Event
import com.atlassian.android.jira.core.features.home.domain.Extension
import com.atlassian.android.jira.core.features.home.domain.Issue
import com.atlassian.android.jira.core.features.home.domain.RecentIssues
import javax.inject.Inject

internal typealias EdgeQueryModel = Jira_MobileGetActivitiesQuery.Edge
internal typealias IssueQueryModel = Jira_MobileGetActivitiesQuery.Issue
internal typealias EventQueryModel = Jira_MobileGetActivitiesQuery.Event
/**
 * The issue mapper casts to this inline fragment type, so it is the only extension type that
 * mapping accepts.
 */
internal typealias ExtensionQueryModel = Jira_MobileGetActivitiesQuery.OnActivitiesJiraIssue

class RestRecentIssuesTransformer @Inject constructor(
    val dateTimeProvider: DateTimeProvider
) {

    /**
     * Transforms the query response into the model expected by the activities feature. This should transform our internal
     * models to Activities domain model
     */
    fun ApolloResponse<Jira_MobileGetActivitiesQuery.Data>.toModel(): Activities = Activities(
        recentIssues = data?.activities?.myActivities?.all?.edges?.toModel() ?: emptyList(),
        hasNextPage = requireNotNull(data?.activities?.myActivities?.all?.pageInfo).hasNextPage,
        timestamp = dateTimeProvider.currentTimeMillis()
    )

    /**
     * Keeps edge order and copies each cursor unchanged; a node with a null issue or null
     * timestamp throws IllegalArgumentException instead of being skipped.
     */
    private fun List<EdgeQueryModel>.toModel(): List<RecentIssues> =
        map {
            RecentIssues(
                cursor = it.cursor,
                issue = it.node?.issue?.toModel()
                    ?: throw IllegalArgumentException("Home activity issue node is null"),
                timestamp = it.node?.timestamp
                    ?: throw IllegalArgumentException("Home activity timestamp is null")
            )
        }

    /**
     * The extension must be the Jira issue extension; any other type, or null, makes the cast
     * throw. A missing icon url, issue id or summary also throws.
     */
    fun IssueQueryModel.toModel() = Issue(
        events = events.toEventModel(),
        extension = (this.extension?.onActivitiesJiraIssue as ExtensionQueryModel).toModel(),
        iconUrl = this.iconUrl
            ?: throw IllegalArgumentException("Home activity issue icon url is null"),
        id = this.id,
        issueId = this.issueId
            ?: throw IllegalArgumentException("Home activity issue id is null"),
        summary = this.summary
            ?: throw IllegalArgumentException("Home activity issue summary is null")
    )

    /**
     * A null list maps to an empty list, but a present list with any null eventType throws. For
     * example, two events with non-null types give two Event values, each holding its type's
     * rawValue().
     */
    private fun List<EventQueryModel>?.toEventModel(): List<Event> {
        if (this == null) return emptyList()

        return map {
            Event(it.eventType?.rawValue() ?: throw IllegalArgumentException("Home activity event type is null"))
        }
    }

    /**
     * The issue key is required, so a fragment with a null key throws.
     */
    private fun ExtensionQueryModel.toModel() = Extension(
        issueKey = this.issueKey
            ?: throw IllegalArgumentException("Home activity issue key is null")
    )
}
