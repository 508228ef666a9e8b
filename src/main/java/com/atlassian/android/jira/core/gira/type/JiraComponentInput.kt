package com.atlassian.android.jira.core.gira.type

/**
 * Jira component input value
 */
data class JiraComponentInput(
  val componentId: String,
)
