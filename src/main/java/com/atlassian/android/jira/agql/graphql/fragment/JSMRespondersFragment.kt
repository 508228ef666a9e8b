/*
 * Immutable shapes for an issue's responders: a connection of nullable edges to nullable nodes,
 * plus editable and required flags. Almost every level is nullable, so each step needs a null
 * check.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JSMRespondersFragment(
  val respondersConnection: RespondersConnection?,
  val isEditableInIssueView: Boolean?,
  val fieldConfig: FieldConfig?,
) {
  data class RespondersConnection(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  /**
   * Besides __typename, a node carries two nullable shapes, one for a user responder and one for a
   * team responder.
   */
  data class Node(
    val __typename: String,
    val onJiraServiceManagementUserResponder: OnJiraServiceManagementUserResponder?,
    val onJiraServiceManagementTeamResponder: OnJiraServiceManagementTeamResponder?,
  )

  data class User(
    val __typename: String,
    val jiraUserFragment: JiraUserFragment,
  )

  data class OnJiraServiceManagementUserResponder(
    val user: User?,
  )

  data class OnJiraServiceManagementTeamResponder(
    val teamId: String?,
    val teamName: String?,
  )

  data class FieldConfig(
    val isRequired: Boolean?,
  )
}
