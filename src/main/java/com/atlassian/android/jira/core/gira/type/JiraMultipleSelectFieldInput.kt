/*
 * Carries a field id and the selected options for a multiple-select field.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraMultipleSelectFieldInput(
  val fieldId: String,
  val options: List<JiraSelectedOptionInput>,
)
