package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.features.board.data.BoardQueueIdentifier
import com.atlassian.android.jira.core.features.board.data.QueueIdentifier
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

internal const val ATTR_NAME_VIEW_QUEUE = "itsmPractice"

/**
 * Queue selections match on queue id alone, so a refreshed copy of the same queue still counts as
 * the same selection; null matches only null.
 */
internal fun JsdSelection?.isSame(that: JsdSelection?): Boolean = when (this) {
    JsdSelection.Incidents.OngoingIncidents ->
        that is JsdSelection.Incidents.OngoingIncidents
    JsdSelection.Incidents.PastIncidents -> that is JsdSelection.Incidents.PastIncidents
    is JsdSelection.QueueIssues -> (that as? JsdSelection.QueueIssues)?.queue?.id == this.queue.id
    null -> that == null
}

private fun buildInitialState(
    projectInfo: ProjectInfo,
    boardQueueIdentifier: BoardQueueIdentifier?
): JsdProjectState {

    // Null when there are no categories or the first category has no queues.
    val defaultSelection = projectInfo.categories
        .firstOrNull()
        ?.queues
        ?.firstOrNull()
        ?.let { JsdSelection.QueueIssues(it) }

    // Without a restored identifier the first queue is used. A restored identifier that no longer
    // resolves gives no selection rather than the default.
    val selection = when (boardQueueIdentifier) {
        null -> defaultSelection
        else -> when (val identifier = boardQueueIdentifier.queueIdentifier) {
            is QueueIdentifier.Incidents.OngoingIncidents -> JsdSelection.Incidents.OngoingIncidents
            is QueueIdentifier.Incidents.PastIncidents -> JsdSelection.Incidents.PastIncidents
            is QueueIdentifier.QueueIssues -> projectInfo.categories
                .singleOrNull { it.key == boardQueueIdentifier.queueCategory.categoryId }
                ?.queues?.singleOrNull { it.id == identifier.queueId }
                ?.let(JsdSelection::QueueIssues)
            else -> null
        }
    }

    return JsdProjectState(
        projectInfo,
        null,
        selection,
        Lce.Loading,
        false
    )
}

private const val ATTR_NAME_VIEW_ID = "viewId"

private const val ATTR_VALUE_ONGOING = "ongoing"

private const val ATTR_VALUE_PAST = "past"
