/*
 * Input pairing a required field ID with a required group input value.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraSingleGroupPickerFieldInput(
  val fieldId: kotlin.String,
  val group: JiraGroupInput
)
