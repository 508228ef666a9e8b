package com.atlassian.android.jira.core.features.board.completesprint.board

import com.atlassian.android.jira.core.features.board.data.BoardSprint
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.sprints.data.SprintIdentifier

internal fun BoardSprint.toSprintIdentifier() =
    SprintIdentifier(this.id, this.name)

/**
 * Takes the first filtered sprint id, else the board's first sprint; throws
 * IllegalArgumentException when that id is not on the board or no sprints exist.
 */
internal fun DisplayBoard.getSelectedSprint() = selectedFilters.sprintIds
    .firstOrNull()
    .let { sprintId ->
        if (sprintId != null) {
            unfilteredBoard.boardSprints
                .find { boardSprint -> boardSprint.id == sprintId }
        } else {
            unfilteredBoard.boardSprints.firstOrNull()
        }
    }
    ?: throw IllegalArgumentException("Could not find selected sprint, are you invoking complete sprint when the board doesn't have sprints?")
