/*
 * Holds two separate lists of board subtask parents: stories, and stories that may be done.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestSubtaskParentsInfo(
        val stories: List<RestBoardSubtaskParent>,
        val storiesThatMayBeDone: List<RestBoardSubtaskParent>
)
