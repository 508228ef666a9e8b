package com.atlassian.jira.feature.timeline

import android.os.Bundle

/**
 * The timeline's arguments: the project and board it shows and the board's type, the board under
 * the keys that the timeline screen reads.
 */
data class TimelineFragmentArgs(
    val projectId: Long,
    val boardId: Long,
    val boardType: String
) {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("projectId", projectId)
        putLong("BOARD_ID", boardId)
        putString("BOARD_TYPE", boardType)
    }

}
