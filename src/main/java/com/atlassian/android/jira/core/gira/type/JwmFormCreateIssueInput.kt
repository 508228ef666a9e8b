/*
 * Input pairing a required form ID with the issue fields to create.
 */
package com.atlassian.android.jira.core.gira.type

data class JwmFormCreateIssueInput(
  val formId: String,
  val fields: JiraIssueFieldsInput
)
