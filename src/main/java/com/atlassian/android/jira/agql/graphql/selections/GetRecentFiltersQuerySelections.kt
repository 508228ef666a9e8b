/*
 * Describes the selection tree for a recent-items query limited to filters: `jira` → `recentItems`
 * → `edges` → `node`. Each node is polymorphic. The tree requests `__typename` and two inline
 * fragments, one for system filters and one for custom filters that adds owner, description, URL
 * and editability. `cloudId` and `first` come from operation variables, while the item type list
 * is fixed in the tree. Only `__root` is public; the private lists are nested beneath it and
 * declared before their users.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraQuery
import com.atlassian.android.jira.agql.graphql.type.JiraSearchableEntity
import com.atlassian.android.jira.agql.graphql.type.JiraSearchableEntityConnection
import com.atlassian.android.jira.agql.graphql.type.JiraSearchableEntityEdge
import com.atlassian.android.jira.agql.graphql.type.URL
import com.atlassian.android.jira.agql.graphql.type.User

public object GetRecentFiltersQuerySelections {
  /**
   * Fields read when a node is a `JiraSystemFilter`. There is no owner or description here, and
   * `isFavourite` is the only nullable field.
   */
  private val __onJiraSystemFilter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "filterId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "jql",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFavourite",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Owner of a custom filter. All three fields are non-null, but the `owner` field pointing here
   * is itself nullable.
   */
  private val __owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "accountId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "picture",
      type = URL.type.notNull()
    ).build()
  )

  /**
   * Fields read when a node is a `JiraCustomFilter`. Besides the system filter fields, it adds the
   * nested `owner` plus nullable `description`, `filterUrl` and `isEditable`.
   */
  private val __onJiraCustomFilter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "filterId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "jql",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = User.type
    ).selections(__owner).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isFavourite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "filterUrl",
      type = URL.type
    ).build(),
    CompiledField.Builder(
      name = "isEditable",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The parser compares `__typename` with each fragment's `possibleTypes`. A node of any other
   * type matches neither fragment, so only its `__typename` is read.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraSystemFilter",
      possibleTypes = listOf("JiraSystemFilter")
    ).selections(__onJiraSystemFilter).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraCustomFilter",
      possibleTypes = listOf("JiraCustomFilter")
    ).selections(__onJiraCustomFilter).build()
  )

  /**
   * `node` is nullable, so an edge may carry no entity at all.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraSearchableEntity.type
    ).selections(__node).build()
  )

  /**
   * `edges` has neither wrapper: the list may be null, and so may any of its items.
   */
  private val __recentItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = JiraSearchableEntityEdge.type.list()
    ).selections(__edges).build()
  )

  /**
   * `cloudId` and `first` are variables resolved at run time. `types` is the literal list
   * `["FILTER"]`, so this query always asks only for filter items.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recentItems",
      type = JiraSearchableEntityConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "cloudId",
        value = CompiledVariable("cloudId")
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("first")
      ).build(),
      CompiledArgument.Builder(
        name = "types",
        value = listOf("FILTER")
      ).build()
    )).selections(__recentItems).build()
  )

  /**
   * Entry point; `jira` is a nullable object carrying no arguments itself.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jira",
      type = JiraQuery.type
    ).selections(__jira).build()
  )
}
