/*
 * Carries a field id and a Double value for a number field.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraNumberFieldInput(
  val fieldId: String,
  val `value`: Double,
)
