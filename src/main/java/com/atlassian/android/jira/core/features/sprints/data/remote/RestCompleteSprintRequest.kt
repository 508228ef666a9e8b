/*
 * Body for completing a sprint; the incomplete-issue destination is a plain string.
 */
package com.atlassian.android.jira.core.features.sprints.data.remote

data class RestCompleteSprintRequest(
    val sprintId: Long,
    val rapidViewId: Long,
    val incompleteIssuesDestination: String
)
