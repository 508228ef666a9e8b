/*
 * Identifies one sprint by id, the element type of JiraSprintFieldInput.sprints.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraSprintInput(
  val sprintId: String
)
