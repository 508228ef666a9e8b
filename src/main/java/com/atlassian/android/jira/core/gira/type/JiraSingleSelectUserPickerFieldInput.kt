/*
 * Pairs a field id with the user chosen for a single-user picker field.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraSingleSelectUserPickerFieldInput(
  val fieldId: String,
  val user: JiraUserInput
)
