/*
 * Reports issue updates made on the backlog screen to the analytics tracker. The three public
 * success helpers differ only in which updated items they pass (rank and sprint, rank alone, or
 * sprint alone), and each forwards to the private trackRankAndUpdateSprintAnalytic, which sends a
 * user event. trackUpdateIssueFailed instead sends an operational event carrying the error type
 * and works out its sprint item from the issue's container. Both paths add issue type id, board id
 * and update source to the caller's attribute meta.
 */
package com.atlassian.android.jira.core.features.backlog.analytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer.Project
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject.Issue
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem.Name.RANK
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem.Name.SPRINT
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.jira.core.common.internal.data.plusAttributes
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem.IssueItem

/**
 * Used when a move both reorders the issue and changes its sprint; items are listed rank first,
 * then sprint.
 */
fun JiraUserEventTracker.trackRankAndUpdateSprintAnalytic(
    issue: IssueItem,
    boardId: Long,
    analyticAttributeMeta: AnalyticAttributeMeta,
    updateSource: UpdateSource
) {
    trackRankAndUpdateSprintAnalytic(
        issue,
        boardId,
        analyticAttributeMeta,
        listOf(
            UpdatedItem(RANK),
            UpdatedItem(SPRINT)
        ),
        updateSource
    )
}


/**
 * Used when the issue is reordered without leaving its sprint or backlog.
 */
fun JiraUserEventTracker.trackRankOnlyAnalytic(
    issue: IssueItem,
    boardId: Long,
    analyticAttributeMeta: AnalyticAttributeMeta,
    updateSource: UpdateSource
) {
    trackRankAndUpdateSprintAnalytic(
        issue,
        boardId,
        analyticAttributeMeta,
        listOf(UpdatedItem(RANK)),
        updateSource
    )
}

/**
 * Used when the issue changes sprint without a rank change being reported.
 */
fun JiraUserEventTracker.trackUpdateSprintOnlyAnalytic(
    issue: IssueItem,
    boardId: Long,
    analyticAttributeMeta: AnalyticAttributeMeta,
    updateSource: UpdateSource
) {
    trackRankAndUpdateSprintAnalytic(
        issue,
        boardId,
        analyticAttributeMeta,
        listOf(UpdatedItem(SPRINT)),
        updateSource
    )
}

/**
 * Unlike the success helpers, the sprint item is not chosen by the caller: it is inferred from
 * where the issue currently sits, while rank depends on updatedRank.
 */
fun JiraUserEventTracker.trackUpdateIssueFailed(
    backlogIssue: IssueItem,
    boardId: Long,
    analyticAttributeMeta: AnalyticAttributeMeta,
    updateSource: UpdateSource,
    updatedRank: Boolean,
    error: Throwable
) {
    // Here sprint is added before rank, the reverse of trackRankAndUpdateSprintAnalytic's two-item
    // list.
    val updatedItems = mutableListOf<UpdatedItem>()
    val container = backlogIssue.container
    // Sprint is counted only for a sprint container with a real sprint. For example, an issue in a
    // non-sprint container with updatedRank true gives just RANK, and with updatedRank false the
    // list is empty but the event is still sent.
    if (container is BacklogItem.Container.SprintContainer && container.sprint != null) {
        updatedItems.add(UpdatedItem(SPRINT))
    }
    if (updatedRank) {
        updatedItems.add(UpdatedItem(RANK))
    }

    val issue = backlogIssue.issue
    val project = issue.project
    // An operational event, not a user event; analyticErrorType turns the throwable into the error
    // type carried by the action.
    trackOperationalEvent(
        AnalyticsScreenTypes.Backlog,
        AnalyticAction.Updated(
            AnalyticSubject.ISSUE,
            analyticErrorType(error)
        ),
        AnalyticObject.Issue(issueId = issue.id.toString()),
        container = Project(project?.id.toString()),
        attributes = analyticAttributeMeta.plusAttributes(
            "issueTypeId" to issue.issueType.id,
            "boardId" to boardId,
            "updateSource" to updateSource.value
        ),
        updatedItems = updatedItems
    )
}

/**
 * Public helpers with the same name resolve here because only this overload takes a list of
 * updated items. With a null project, project?.id.toString() yields the text "null" as the
 * container id.
 */
private fun JiraUserEventTracker.trackRankAndUpdateSprintAnalytic(
    backlogIssue: IssueItem,
    boardId: Long,
    analyticAttributeMeta: AnalyticAttributeMeta,
    updatedItems: List<UpdatedItem>,
    updateSource: UpdateSource
) {
    val issue = backlogIssue.issue
    trackEvent(
        AnalyticsScreenTypes.Backlog,
        AnalyticAction.Updated(AnalyticSubject.ISSUE),
        analyticObject = Issue(issue.id.toString()),
        container = Project(issue.project?.id.toString()),
        attributes = analyticAttributeMeta.plusAttributes(
            "issueTypeId" to issue.issueType.id,
            "boardId" to boardId,
            "updateSource" to updateSource.value
        ),
        updatedItems = updatedItems
    )
}
