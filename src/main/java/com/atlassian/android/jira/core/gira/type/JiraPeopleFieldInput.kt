package com.atlassian.android.jira.core.gira.type

/**
 * The field on a given entity that represents people.
 *
 * @param fieldId The ID of the People field to be updated.
 * @param users The list of user objects.
 */
data class JiraPeopleFieldInput(
  val fieldId: String,
  val users: List<com.atlassian.android.jira.core.gira.type.JiraUserInput>
)
