/*
 * Carries a field id and the chosen users for a multi-user picker field.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraMultipleSelectUserPickerFieldInput(
  val fieldId: String,
  val users: List<JiraUserInput>,
)
