package com.atlassian.android.jira.core.gira.type

/**
 * accountId is always required, and this input has no Optional form.
 */
data class JiraUserInput(
  /**
   * The accountId for the user being referenced
   */
  val accountId: String,
)
