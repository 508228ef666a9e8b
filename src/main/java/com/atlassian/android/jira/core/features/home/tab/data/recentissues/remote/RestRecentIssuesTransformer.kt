/*
 * Maps the GraphQL activities response into a domain Activities and stamps it with the current
 * time from DateTimeProvider, not with any value from the response. Edges become RecentIssues, and
 * each nested issue, extension and event list is converted along the way. Any required field that
 * is null throws IllegalArgumentException, so one malformed edge fails the whole page instead of
 * being skipped.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues.remote

import com.apollographql.apollo.api.Response
import com.atlassian.android.jira.agql.graphql.Jira_MobileGetActivitiesQuery
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.home.tab.domain.Activities
import com.atlassian.android.jira.core.features.home.tab.domain.Event
import com.atlassian.android.jira.core.features.home.tab.domain.Extension
import com.atlassian.android.jira.core.features.home.tab.domain.Issue
import com.atlassian.android.jira.core.features.home.tab.domain.RecentIssues

internal class RestRecentIssuesTransformer(
    val dateTimeProvider: DateTimeProvider
) {

    fun toModel(response: Response<Jira_MobileGetActivitiesQuery.Data>): Activities {
        // If the edges are missing at any level of the path, the issue list is empty, but a
        // missing pageInfo makes requireNotNull throw IllegalArgumentException.
        val activities =
            response.data?.activities?.myActivities?.all?.edges?.let { toModel(it) }
                ?: emptyList()
        val hasNextPage = requireNotNull(
            response.data?.activities?.myActivities?.all?.pageInfo
        ).isHasNextPage

        return Activities(
            recentIssues = activities,
            hasNextPage = hasNextPage,
            timestamp = dateTimeProvider.currentTimeMillis()
        )
    }

    /**
     * Each edge needs a non-null node with both an issue and a timestamp, and its cursor is copied
     * as given.
     */
    private fun toModel(edges: List<Jira_MobileGetActivitiesQuery.Edge>) =
        edges.map {
            RecentIssues(
                cursor = it.cursor,
                issue = it.node?.issue?.let { issue -> toModel(issue) }
                    ?: throw IllegalArgumentException(
                        "Home activity issue node is null"
                    ),
                timestamp = it.node?.timestamp ?: throw IllegalArgumentException(
                    "Home activity timestamp is null"
                )
            )
        }

    fun toModel(issue: Jira_MobileGetActivitiesQuery.Issue): Issue {
        val events = toEventModel(issue.events)
        // The extension is cast to AsActivitiesJiraIssue, so an extension of another type, or a
        // null one, makes the cast throw before the null checks below run.
        val extension =
            toModel((issue.extension as Jira_MobileGetActivitiesQuery.AsActivitiesJiraIssue))
        return Issue(
            iconUrl = issue.iconUrl ?: throw IllegalArgumentException(
                "Home activity issue icon url is null"
            ),
            id = issue.id,
            issueId = issue.issueId ?: throw IllegalArgumentException(
                "Home activity issue id is null"
            ),
            summary = issue.summary ?: throw IllegalArgumentException(
                "Home activity issue summary is null"
            ),
            extension = extension,
            events = events
        )
    }

    /**
     * A null event list becomes an empty list, but a null eventType in any event throws, and each
     * eventType is kept as its raw string value.
     */
    private fun toEventModel(events: List<Jira_MobileGetActivitiesQuery.Event>?): List<Event> {
        return events?.map {
            Event(
                eventType = it.eventType?.rawValue() ?: throw IllegalArgumentException(
                    "Home activity event type is null"
                )
            )
        } ?: emptyList()
    }

    private fun toModel(extension: Jira_MobileGetActivitiesQuery.AsActivitiesJiraIssue) =
        Extension(
            issueKey = extension.issueKey ?: throw IllegalArgumentException(
                "Home activity issue key is null"
            )
        )
}
