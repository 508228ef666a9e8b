package com.atlassian.android.jira.core.gira.type

/**
 * teamId is required, and its format is not checked here.
 */
data class JiraTeamInput(
  /**
   * ID of the team. Must be a Team ARI
   */
  val teamId: String,
)
