package com.atlassian.jira.feature.timeline

import android.os.Bundle

/**
 * The timeline's arguments: the project and board it shows and the board's type.
 */
data class TimelineFragmentArgs(
    val projectId: Long,
    val boardId: Long,
    val boardType: String
) {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("projectId", projectId)
        putLong("boardId", boardId)
        putString("boardType", boardType)
    }

}
