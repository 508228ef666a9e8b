/*
 * Describes the fields read when fetching a project's issue types: issueTypes, a connection whose
 * edges each carry a node with name, description, avatar, ids and a hierarchy level with its own
 * level and name. Child selection lists are declared before the lists that nest them, because
 * object properties initialise top to bottom and a forward reference would be null at that point.
 * Only __root is public; every other list is reached through it.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.IssueTypeConnection
import com.atlassian.android.jira.core.gira.type.IssueTypeEdge
import com.atlassian.android.jira.core.gira.type.JiraIssueType
import com.atlassian.android.jira.core.gira.type.JiraIssueTypeHierarchyLevel

public object MobileGetUnifiedProjectIssueTypesQuerySelections {
  private val __hierarchy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "level",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each node asks for both id and issueTypeId, and only id goes through _notNull; hierarchy is
   * the one nested object here and brings its fields from __hierarchy.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatarId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "issueTypeId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hierarchy",
      type = JiraIssueTypeHierarchyLevel.type
    ).selections(__hierarchy).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraIssueType.type
    ).selections(__node).build()
  )

  private val __issueTypes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = CompiledGraphQL._list_2(CompiledGraphQL._notNull(IssueTypeEdge.type))
    ).selections(__edges).build()
  )

  /**
   * The filter argument builds a one-element list around a single variable, so projectIdOrKeys
   * always receives exactly one entry, the value of projectIdOrKey, even though it is given as a
   * list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueTypes",
      type = IssueTypeConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filter",
        value = mapOf<String, Any>(
          "projectIdOrKeys" to listOf<Any>(CompiledVariable("projectIdOrKey"))
        )
      ).build()
    )).selections(__issueTypes).build()
  )
}
