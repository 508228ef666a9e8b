package com.atlassian.jira.feature.issue.common.data

/**
 * A change made to an issue on the site, told to the parts of the app that keep issues.
 */
sealed class IssueUpdatedEvent {
    abstract val issueId: Long

    data class Deleted(override val issueId: Long) : IssueUpdatedEvent()
}
