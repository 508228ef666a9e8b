/*
 * Describes the response shape of a project search as a tree of Apollo compiled selections: an
 * outer search field, a nested search call filtered by cloud id and query text, then edges, nodes
 * and, for project results only, the project's details. Each private list is the child selection
 * set of one field and is handed to its parent through selections(), so the tree is built
 * bottom-up from __action to the public __root. Object properties initialize in declaration order,
 * so each list must stay declared above the list that nests it.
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
import com.atlassian.android.jira.agql.graphql.type.JiraProject
import com.atlassian.android.jira.agql.graphql.type.JiraProjectAction
import com.atlassian.android.jira.agql.graphql.type.JiraProjectType
import com.atlassian.android.jira.agql.graphql.type.SearchItemConnection
import com.atlassian.android.jira.agql.graphql.type.SearchQueryAPI
import com.atlassian.android.jira.agql.graphql.type.SearchResult
import com.atlassian.android.jira.agql.graphql.type.SearchResultItemEdge
import com.atlassian.android.jira.agql.graphql.type.URL

public object MobileGetProjectSearchQuerySelections {
  /**
   * Only canPerform is read from the action, and it is non-null, so any action object that comes
   * back always carries a boolean.
   */
  private val __action: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "canPerform",
      type=GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * id, name and key are non-null; isFavourite, projectType and lastViewedTimestamp may be
   * missing. The action field is requested under the alias canEditProjectConfig with the literal
   * argument type EDIT_PROJECT_CONFIG. Its value therefore arrives under canEditProjectConfig, not
   * action, and a second action requested here would need its own alias.
   */
  private val __project: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type=GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "name",
      type=GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "key",
      type=GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "isFavourite",
      type=GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
      name = "projectType",
      type=JiraProjectType.type
      ).build(),
      CompiledField.Builder(
      name = "lastViewedTimestamp",
      type=com.atlassian.android.jira.agql.graphql.type.Long.type
      ).build(),
      CompiledField.Builder(
      name = "action",
      type=JiraProjectAction.type
      )
      .alias("canEditProjectConfig")
      .arguments(
          listOf(
          CompiledArgument.Builder("type", "EDIT_PROJECT_CONFIG")
              .build()
          )
      )
      .selections(__action)
      .build()
  )

  /**
   * These fields are read only for nodes whose __typename is SearchResultJiraProject; project is
   * nullable, so such a node can carry id, canView and simplified with no project block.
   */
  private val __onSearchResultJiraProject: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type=GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "canView",
      type=GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "iconUrl",
      type=URL.type
      ).build(),
      CompiledField.Builder(
      name = "simplified",
      type=GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "project",
      type=JiraProject.type
      )
      .selections(__project)
      .build()
  )

  /**
   * __typename is requested beside the inline fragment so the parser can match each node against
   * possibleTypes. That list holds only SearchResultJiraProject, so a node of any other
   * SearchResult type yields just its __typename.
   */
  private val __node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type=GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchResultJiraProject",
      possibleTypes = listOf("SearchResultJiraProject")
      )
      .selections(__onSearchResultJiraProject)
      .build()
  )

  private val __edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "node",
      type=SearchResult.type
      )
      .selections(__node)
      .build()
  )

  /**
   * edges is [SearchResultItemEdge!]!: neither the list nor any entry may be null, so "no results"
   * can only be an empty list.
   */
  private val __search1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "edges",
      type=SearchResultItemEdge.type.notNull().list().notNull()
      )
      .selections(__edges)
      .build()
  )

  /**
   * experience and query come straight from operation variables of those names. filters is an
   * object literal: locations wraps the cloudId variable in a one-element list, and entities holds
   * one fixed string. A caller must bind experience, query and cloudId when running the operation.
   */
  private val __search: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "search",
      type=SearchItemConnection.type
      )
      .arguments(
          listOf(
          CompiledArgument.Builder("experience", CompiledVariable("experience"))
              .build(),
          CompiledArgument.Builder("filters", buildMap(2) {
            put("locations", listOf(CompiledVariable("cloudId")))
            put("entities", listOf("ati:cloud:jira:project"))
          })
              .build(),
          CompiledArgument.Builder("query", CompiledVariable("query"))
              .build()
          )
      )
      .selections(__search1)
      .build()
  )

  /**
   * The outer search field takes no arguments; it only leads to the nested search call that does
   * the filtering.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "search",
      type=SearchQueryAPI.type
      )
      .selections(__search)
      .build()
  )
}
