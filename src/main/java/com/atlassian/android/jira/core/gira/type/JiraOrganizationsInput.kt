/*
 * Wraps one required organization id, used as an entry of JiraOrganizationFieldInput.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraOrganizationsInput(
  val organizationId: String,
)
