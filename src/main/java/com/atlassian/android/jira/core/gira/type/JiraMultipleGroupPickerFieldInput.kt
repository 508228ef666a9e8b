/*
 * Input for a group picker field that pairs a required fieldId with a required, non-optional
 * groups list.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraMultipleGroupPickerFieldInput(
  val fieldId: String,
  val groups: List<JiraGroupInput>
)
