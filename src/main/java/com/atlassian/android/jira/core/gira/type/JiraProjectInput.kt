package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

/**
 * The input type for a project object.
 *
 * @param id The ARI (Atlassian Resource Identifier) of the object containing the project.
 * @param projectId The ID of the project.
 */
data class JiraProjectInput(
  val id: Optional<String?> = Optional.Absent,
  val projectId: String
)
