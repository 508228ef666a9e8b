package com.atlassian.android.jira.core.gira.type

/**
 * The team is given by ID alone, as JiraAtlassianTeamFieldInput.team.
 */
data class JiraAtlassianTeamInput(
  /**
   * The ID of the team
   */
  val teamId: String
)
