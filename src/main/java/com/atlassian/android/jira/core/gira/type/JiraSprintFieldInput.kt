/*
 * Pairs a field id with the list of sprints to set on it.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraSprintFieldInput(
  val fieldId: String,
  val sprints: List<JiraSprintInput>
)
