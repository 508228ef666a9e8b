/*
 * Holds a priority's icon URL and display name.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardIssuePriority(val iconUrl: String, val name: String)
