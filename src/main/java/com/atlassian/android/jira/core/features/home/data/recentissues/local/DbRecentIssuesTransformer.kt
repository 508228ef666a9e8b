/*
 * Maps recent-issue data between the entity types the DAO stores and the domain models, in both
 * directions and field for field. Activities and their recent issues are converted separately. The
 * activity mappers carry only the paging flag and the timestamp. The list mappers convert each
 * recent issue, with its nested issue, extension and events, through the private helpers. The
 * local data source joins the two results when reading and passes both when writing.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.local

import com.atlassian.android.jira.core.features.home.data.DbActivities
import com.atlassian.android.jira.core.features.home.data.DbEvent
import com.atlassian.android.jira.core.features.home.data.DbExtension
import com.atlassian.android.jira.core.features.home.data.DbIssue
import com.atlassian.android.jira.core.features.home.data.DbRecentIssues
import com.atlassian.android.jira.core.features.home.domain.Activities
import com.atlassian.android.jira.core.features.home.domain.Event
import com.atlassian.android.jira.core.features.home.domain.Extension
import com.atlassian.android.jira.core.features.home.domain.Issue
import com.atlassian.android.jira.core.features.home.domain.RecentIssues
import javax.inject.Inject

class DbRecentIssuesTransformer @Inject constructor() {

    /**
     * Each row comes back with an empty recentIssues list, because DbActivities holds no issues;
     * the caller attaches them afterwards with copy.
     */
    fun toActivityModel(activities: List<DbActivities>): List<Activities> = activities.map {
        Activities(
            recentIssues = emptyList(),
            hasNextPage = it.hasNextPage,
            timestamp = it.timestamp
        )
    }

    /**
     * Drops activities.recentIssues, so callers must also convert that list with the list overload
     * and store it alongside.
     */
    fun toDbModel(activities: Activities): DbActivities =
        DbActivities(
            hasNextPage = activities.hasNextPage,
            timestamp = activities.timestamp
        )

    fun toModel(issues: List<DbRecentIssues>): List<RecentIssues> = issues.map {
        RecentIssues(
            timestamp = it.timestamp,
            cursor = it.cursor,
            issue = toModel(it.issue)
        )
    }

    fun toDbModel(issues: List<RecentIssues>): List<DbRecentIssues> = issues.map {
        DbRecentIssues(
            timestamp = it.timestamp,
            cursor = it.cursor,
            issue = toDbModel(it.issue)
        )
    }

    /**
     * Only the issue key survives in the extension, and the nested events list is mapped by
     * toEventModel in its original order.
     */
    private fun toModel(issue: DbIssue): Issue =
        Issue(
            events = toEventModel(issue.events),
            extension = Extension(issue.extension.issueKey),
            iconUrl = issue.iconUrl,
            id = issue.id,
            issueId = issue.issueId,
            summary = issue.summary
        )

    private fun toDbModel(issue: Issue): DbIssue =
        DbIssue(
            events = toDbEventModel(issue.events),
            extension = DbExtension(issue.extension.issueKey),
            iconUrl = issue.iconUrl,
            id = issue.id,
            issueId = issue.issueId,
            summary = issue.summary
        )

    private fun toEventModel(event: List<DbEvent>): List<Event> = event.map {
        Event(eventType = it.eventType)
    }

    private fun toDbEventModel(event: List<Event>): List<DbEvent> = event.map {
        DbEvent(
            eventType = it.eventType
        )
    }
}
