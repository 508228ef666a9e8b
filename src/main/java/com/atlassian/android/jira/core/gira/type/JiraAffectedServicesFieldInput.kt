package com.atlassian.android.jira.core.gira.type

/**
 * Updates the field with the ID and the input
 */
data class JiraAffectedServicesFieldInput(
  val fieldId: String,
  val affectedServices: List<JiraAffectedServicesInput>
)
