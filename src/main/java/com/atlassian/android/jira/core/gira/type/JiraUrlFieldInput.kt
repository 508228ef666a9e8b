package com.atlassian.android.jira.core.gira.type

/**
 * Both values are required, and url is passed on without any checks.
 */
data class JiraUrlFieldInput(
  /**
   * The fieldId to for the field to be modified. Must be configured on the screen
   */
  val fieldId: String,
  /**
   * The new value for the url field
   */
  val url: String,
)
