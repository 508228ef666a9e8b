/*
 * Converts recent-issue data both ways between the domain classes Activities, RecentIssues, Issue,
 * Extension and Event and their Db counterparts. An Activities header and its issues are mapped
 * apart: toDbModel(Activities) keeps only timestamp and hasNextPage, and toActivityModel returns
 * entries with no issues. Callers therefore convert the issue list through the list overloads and
 * join the two themselves. Issues are copied field by field, and their extension and event list
 * are converted along with them.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues.local

import com.atlassian.android.jira.core.features.home.data.DbActivities
import com.atlassian.android.jira.core.features.home.data.DbEvent
import com.atlassian.android.jira.core.features.home.data.DbExtension
import com.atlassian.android.jira.core.features.home.data.DbIssue
import com.atlassian.android.jira.core.features.home.data.DbRecentIssues
import com.atlassian.android.jira.core.features.home.tab.domain.Activities
import com.atlassian.android.jira.core.features.home.tab.domain.Event
import com.atlassian.android.jira.core.features.home.tab.domain.Extension
import com.atlassian.android.jira.core.features.home.tab.domain.Issue
import com.atlassian.android.jira.core.features.home.tab.domain.RecentIssues

internal class DbRecentIssuesTransformer {

    /**
     * Every result has recentIssues set to an empty list, so the caller must attach the separately
     * stored issues, for example with copy.
     */
    fun toActivityModel(dbActivities: List<DbActivities>): List<Activities> =
        dbActivities.map {
            Activities(
                recentIssues = emptyList(),
                hasNextPage = it.hasNextPage,
                timestamp = it.timestamp
            )
        }

    fun toDbModel(activities: Activities): DbActivities =
        DbActivities(timestamp = activities.timestamp, hasNextPage = activities.hasNextPage)

    fun toModel(dbRecentIssues: List<DbRecentIssues>): List<RecentIssues> =
        dbRecentIssues.map {
            RecentIssues(
                cursor = it.cursor,
                timestamp = it.timestamp,
                issue = toModel(it.issue)
            )
        }

    fun toDbModel(recentIssues: List<RecentIssues>): List<DbRecentIssues> =
        recentIssues.map {
            DbRecentIssues(
                cursor = it.cursor,
                timestamp = it.timestamp,
                issue = toDbModel(it.issue)
            )
        }

    /**
     * The private overloads are chosen by argument type: a DbIssue becomes a domain Issue here and
     * an Issue becomes a DbIssue below, with Extension rebuilt from issueKey alone and each event
     * from eventType alone.
     */
    private fun toModel(dbIssue: DbIssue) = Issue(
        id = dbIssue.id,
        iconUrl = dbIssue.iconUrl,
        issueId = dbIssue.issueId,
        summary = dbIssue.summary,
        extension = Extension(issueKey = dbIssue.extension.issueKey),
        events = toEventModel(dbIssue.events)
    )

    private fun toEventModel(dbEvents: List<DbEvent>): List<Event> =
        dbEvents.map {
            Event(eventType = it.eventType)
        }

    private fun toDbModel(issue: Issue) = DbIssue(
        id = issue.id,
        iconUrl = issue.iconUrl,
        issueId = issue.issueId,
        summary = issue.summary,
        extension = DbExtension(issueKey = issue.extension.issueKey),
        events = toDbEventModel(issue.events)
    )

    private fun toDbEventModel(events: List<Event>): List<DbEvent> =
        events.map {
            DbEvent(eventType = it.eventType)
        }
}
