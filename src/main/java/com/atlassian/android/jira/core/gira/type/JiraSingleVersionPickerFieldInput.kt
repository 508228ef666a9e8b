/*
 * Pairs a field id with the version chosen for a single-version picker field.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraSingleVersionPickerFieldInput(
  val fieldId: String,
  val version: JiraVersionInput
)
