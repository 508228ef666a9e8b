package com.atlassian.android.jira.core.gira.type

/**
 * The input for a JiraGroup.
 *
 * @param groupName The group name.
 */
data class JiraGroupInput(
  val groupName: String,
)
