/*
 * Holds an issue type's fields, each nullable, as read from or written to JSON.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class IssueTypeFrag(
  val self: String?,
  val id: String?,
  val description: String?,
  val iconUrl: String?,
  val name: String?,
  val subtask: Boolean?,
  val avatarId: Long?,
  val hierarchyLevel: Int?
)
