package com.atlassian.android.jira.core.features.board.data.remote

/**
 * A swimlane strategy the board offers, as the board's REST resource lists it.
 */
data class RestSwimlaneStrategy(
        val id: String,
        val name: String?
)
