package com.atlassian.android.jira.core.gira.type

/**
 * The field on a given entity that represents a project.
 *
 * @param fieldId The ID of the Project field to be updated.
 * @param project The Project object (must provide project ID).
 */
data class JiraProjectFieldInput(
  val fieldId: String,
  val project: JiraProjectInput
)
