/*
 * Pairs a priority's name with the URL of its icon.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestPriority(
        val iconUrl: String,
        val name: String
)
