/*
 * Destinations an issue can be moved to: an active or future sprint carrying its SprintIssues, the
 * board, or either end of the backlog.
 */
package com.atlassian.android.jira.core.features.backlog.data

sealed class MoveToItem {

    sealed class Sprint : MoveToItem() {
        abstract val sprintIssue: SprintIssues

        data class ActiveSprint(override val sprintIssue: SprintIssues) : Sprint()
        data class FutureSprint(override val sprintIssue: SprintIssues) : Sprint()
    }

    object Board : MoveToItem()
    object TopOfBacklog : MoveToItem()
    object BottomOfBacklog : MoveToItem()
}
