package com.atlassian.android.jira.core.gira.type

/**
 * Unlike the Optional inputs, team is always sent and never null.
 */
data class JiraTeamFieldInput(
  /**
   * The fieldId to for the field to be modified. Must be configured on the screen
   */
  val fieldId: String,
  /**
   * The new value for the team field of the issue
   */
  val team: JiraTeamInput,
)
