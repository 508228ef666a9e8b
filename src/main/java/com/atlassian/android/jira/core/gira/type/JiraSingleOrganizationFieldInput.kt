/*
 * Input pairing a required field ID with a required organizations input.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraSingleOrganizationFieldInput(
  val fieldId: kotlin.String,
  val organization: JiraOrganizationsInput
)
