package com.atlassian.android.jira.core.gira.type

/**
 * Color field input
 */
data class JiraColorFieldInput(
  val fieldId: String,
  val color: JiraColorInput,
)
