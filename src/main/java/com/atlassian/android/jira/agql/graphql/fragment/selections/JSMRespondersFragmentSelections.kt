/*
 * Describes the responders fragment as Apollo compiled selections: a responders connection whose
 * nodes are either user or team responders, plus the issue-view editable flag and the field
 * config. The private lists are nested selection sets built from the leaves up and joined in
 * __root, with user fields taken from JiraUserFragmentSelections.__root.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraFieldConfig
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementResponder
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementResponderConnection
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementResponderEdge
import com.atlassian.android.jira.agql.graphql.type.User

object JSMRespondersFragmentSelections {
  /**
   * User inside a user responder; __typename decides whether the User fragment, limited to three
   * possible types, applies.
   */
  private val __user = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("AppUser", "AtlassianAccountUser", "CustomerUser")
    ).selections(JiraUserFragmentSelections.__root).build()
  )

  /**
   * Read only when the responder node's __typename is JiraServiceManagementUserResponder.
   */
  private val __onJiraServiceManagementUserResponder = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(__user).build()
  )

  /**
   * A team responder carries only its id and name, both nullable strings.
   */
  private val __onJiraServiceManagementTeamResponder = listOf(
    CompiledField.Builder(
      name = "teamId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "teamName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * For a node with __typename "JiraServiceManagementTeamResponder" only teamId and teamName are
   * read; a user responder gives the nested user instead, and an unmatched typename gives only
   * __typename.
   */
  private val __node = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraServiceManagementUserResponder",
      possibleTypes = listOf("JiraServiceManagementUserResponder")
    ).selections(__onJiraServiceManagementUserResponder).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraServiceManagementTeamResponder",
      possibleTypes = listOf("JiraServiceManagementTeamResponder")
    ).selections(__onJiraServiceManagementTeamResponder).build()
  )

  private val __edges = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraServiceManagementResponder.type
    ).selections(__node).build()
  )

  /**
   * Nullable list of nullable edges, each holding only node.
   */
  private val __respondersConnection = listOf(
    CompiledField.Builder(
      name = "edges",
      type = JiraServiceManagementResponderEdge.type.list()
    ).selections(__edges).build()
  )

  private val __fieldConfig = listOf(
    CompiledField.Builder(
      name = "isRequired",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Only this list is exported; it has no approval fields, only responders, the editable flag and
   * isRequired.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "respondersConnection",
      type = JiraServiceManagementResponderConnection.type
    ).selections(__respondersConnection).build(),
    CompiledField.Builder(
      name = "isEditableInIssueView",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "fieldConfig",
      type = JiraFieldConfig.type
    ).selections(__fieldConfig).build()
  )
}
