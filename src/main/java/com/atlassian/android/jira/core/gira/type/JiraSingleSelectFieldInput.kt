/*
 * Pairs a field id with the option selected for a single-select field.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraSingleSelectFieldInput(
  val fieldId: String,
  val option: JiraSelectedOptionInput
)
