/*
 * Carries a field id and a list of organization entries for an organization field.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraOrganizationFieldInput(
  val fieldId: String,
  val organizations: List<JiraOrganizationsInput>,
)
