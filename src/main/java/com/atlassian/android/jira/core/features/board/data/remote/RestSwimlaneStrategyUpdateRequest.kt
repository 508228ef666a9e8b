/*
 * Wraps a single swimlane strategy string for an update request.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestSwimlaneStrategyUpdateRequest(
        val swimlaneStrategy: String
)
