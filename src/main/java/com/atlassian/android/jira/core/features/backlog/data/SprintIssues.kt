/*
 * Pairs a Sprint with the list of backlog issues belonging to it.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.Sprint

data class SprintIssues(val sprint: Sprint, val issues: List<BacklogIssue>)
