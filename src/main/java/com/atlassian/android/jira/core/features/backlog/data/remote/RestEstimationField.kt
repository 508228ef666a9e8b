package com.atlassian.android.jira.core.features.backlog.data.remote

/**
 * Names the issue custom field whose numeric value becomes each issue's estimation.
 */
data class RestEstimationField(
  val fieldId: String,
  val displayName: String?
)
