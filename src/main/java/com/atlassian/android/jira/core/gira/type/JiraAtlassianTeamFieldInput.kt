package com.atlassian.android.jira.core.gira.type

/**
 * Updates the field with the specified team field input
 */
data class JiraAtlassianTeamFieldInput(
  val fieldId: String,
  val team: JiraAtlassianTeamInput
)
