package com.atlassian.android.jira.agql.graphql.type

/**
 * Input for updating the Status system field
 */
data class JiraUpdateStatusFieldInput(
  val id: String,
  val statusTransitionId: Int,
)
