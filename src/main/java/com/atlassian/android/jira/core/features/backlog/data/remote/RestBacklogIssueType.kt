/*
 * Issue type record with id, name, icon URL and subtask flag.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

data class RestBacklogIssueType(val id: Long, val name: String, val isSubtask: Boolean, val iconUrl: String)
