/*
 * Holds a child issue's numeric id, key and summary as immutable values.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardIssueChild(val id: Long, val key: String, val summary: String)
