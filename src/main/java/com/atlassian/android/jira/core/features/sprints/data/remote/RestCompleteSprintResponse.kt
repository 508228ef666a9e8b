/*
 * Reply to a sprint completion, carrying only the completed sprint's name.
 */
package com.atlassian.android.jira.core.features.sprints.data.remote

data class RestCompleteSprintResponse(val completedSprintName: String)
