/*
 * Holds an issue type's id, icon URL, name and whether it is a subtask.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardIssueType(val id: Long, val iconUrl: String, val name: String, val isSubtask: Boolean)
