/*
 * Turns REST subtask-parent info into database rows, one for each story. A story is flagged
 * mayBeDone when its id also appears in storiesThatMayBeDone.
 */
package com.atlassian.android.jira.core.features.board.data.conversion

import com.atlassian.android.jira.core.features.board.data.local.DbBoardSubtaskParent
import com.atlassian.android.jira.core.features.board.data.remote.RestBoardSubtaskParent
import com.atlassian.android.jira.core.features.board.data.remote.RestSubtaskParentsInfo

fun RestSubtaskParentsInfo.toDb(): List<DbBoardSubtaskParent> =
    stories.map { story ->
        val mayBeDone = storiesThatMayBeDone.any { it.id == story.id }
        story.toDb(mayBeDone)
    }

fun RestBoardSubtaskParent.toDb(mayBeDone: Boolean) = DbBoardSubtaskParent(
    id = id,
    key = key,
    summary = summary,
    mayBeDone = mayBeDone
)
