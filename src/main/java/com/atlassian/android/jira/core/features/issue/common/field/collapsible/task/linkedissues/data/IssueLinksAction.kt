/*
 * Declares every message the linked-issues feature can act on: issue updates, search and paging
 * results, picking issues and link types, loading link types, creating and deleting links, and the
 * failures of these steps. Steps without a payload are singleton objects, and the rest are data
 * classes, so two actions with equal payloads compare equal.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinkType
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import com.atlassian.jira.feature.issue.search.data.IssueSearchResult

/**
 * Sealed, so a when over these actions can be exhaustive without an else branch, and adding a
 * subtype breaks such a when until it handles the new case.
 */
sealed class IssueLinksAction {
    data class IssueChanged(val issue: Issue) : IssueLinksAction()

    object LoadMoreIssues : IssueLinksAction()
    /**
     * Search results and failures keep the query string alongside their payload.
     */
    data class OnSearchResults(val query: String, val issueSearchResult: IssueSearchResult) : IssueLinksAction()
    data class OnMoreSearchResults(val query: String, val issueSearchResult: IssueSearchResult) : IssueLinksAction()
    data class OnSearchFailed(val query: String, val cause: IssueLinksError) : IssueLinksAction()

    data class UpdateShowOnBoarding(val showOnBoarding: Boolean) : IssueLinksAction()

    data class NewSearch(val query: String) : IssueLinksAction()
    data class SelectIssue(val issue: LinkableIssue) : IssueLinksAction()

    /**
     * A link type is chosen by its name together with a direction, not by its name alone.
     */
    data class SelectIssueLinkType(val name: String, val direction: Direction) : IssueLinksAction()
    object LinkIssues : IssueLinksAction()

    object GetIssueLinkTypes : IssueLinksAction()

    data class IssueLinkTypes(val timestamp: Long, val items: List<IssueLinkType>) : IssueLinksAction()
    data class RemoveLink(val issueLinkId: String) : IssueLinksAction()

    object ToggleCollapsed : IssueLinksAction()
    data class DeleteIssueLink(val issueLinkId: String) : IssueLinksAction()
    /**
     * The failure keeps the link id, which ties the error to one specific link.
     */
    data class FailedToDeleteLink(val issueLinkId: String, val cause: IssueLinksError) : IssueLinksAction()
    data class FailedToGetIssueLinks(val cause: IssueLinksError) : IssueLinksAction()

    data class DeleteIssue(val issue: LinkableIssue) : IssueLinksAction()
    data class DismissError(val error: IssueLinksError) : IssueLinksAction()

    object CreateLinks : IssueLinksAction()
    data class OnLinksCreated(val issueLinks: IssueLinks) : IssueLinksAction()

    data class OnFailedToCreateLinks(val cause: IssueLinksError) : IssueLinksAction()
}
