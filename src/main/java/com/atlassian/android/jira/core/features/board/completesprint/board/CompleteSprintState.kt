/*
 * Holds the complete-sprint sheet's state: the board's sprints, the sprint being completed, its
 * info (Uninitialized until loaded) and the destination for incomplete issues, which is null until
 * chosen.
 */
package com.atlassian.android.jira.core.features.board.completesprint.board

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.features.board.data.BoardSprint
import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.SprintIdentifier

data class CompleteSprintState(
    val sprints: List<BoardSprint>,
    var selectedSprint: SprintIdentifier,
    var sprintInfo: Lce<CompleteSprintInfo> = Lce.Uninitialized,
    var selectedDestination: SprintIdentifier? = null
)
