/*
 * Describes a query that fetches, in one request, recent projects through search and favourite
 * projects through the Jira API, each resolved to the shared project fragment. `__root` holds two
 * sibling root fields, `search` and `jira`, and the private lists build each branch from the
 * bottom up. Object properties initialize in order, so each list must stay declared before the
 * lists that reference it.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.ProjectFragmentSelections
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraFavourite
import com.atlassian.android.jira.agql.graphql.type.JiraFavouriteConnection
import com.atlassian.android.jira.agql.graphql.type.JiraFavouriteEdge
import com.atlassian.android.jira.agql.graphql.type.JiraProject
import com.atlassian.android.jira.agql.graphql.type.JiraQuery
import com.atlassian.android.jira.agql.graphql.type.SearchQueryAPI
import com.atlassian.android.jira.agql.graphql.type.SearchResult

object JiraMobileGetRecentAndFavoriteProjectsQuerySelections {
  /**
   * Project selection under a recent search result: the typename plus the shared project fragment.
   */
  private val __project: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraProject",
          possibleTypes = listOf("JiraProject")
      ).selections(ProjectFragmentSelections.__root).build()
  )

  /**
   * Applies only to results of type SearchResultJiraProject. `favourite` and `simplified` are
   * non-null booleans, while `project` is nullable.
   */
  private val __onSearchResultJiraProject: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "favourite",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "simplified",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "project",
          type = JiraProject.type
      ).selections(__project).build()
  )

  /**
   * Only one type condition is listed, matching the project-only `entities` filter in `__search`.
   * A result of any other type would carry just its typename.
   */
  private val __recent: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "SearchResultJiraProject",
          possibleTypes = listOf("SearchResultJiraProject")
      ).selections(__onSearchResultJiraProject).build()
  )

  /**
   * Here `entities` is a fixed literal rather than a variable, and no `limit` argument is passed.
   * Only `experience` and `cloudARI` come from variables.
   */
  private val __search: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "recent",
          type = SearchResult.type.notNull().list()
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "experience",
              value = CompiledVariable("experience")
          ).build(),
          CompiledArgument.Builder(
              name = "filters",
              value = mapOf(
                "locations" to listOf(CompiledVariable("cloudARI")),
                "entities" to listOf("ati:cloud:jira:project")
              )
          ).build()
      )).selections(__recent).build()
  )

  /**
   * Same content as `__project`, but nested one level deeper: `__node` wraps it in a second
   * JiraProject condition, so the project fragment is reached through two nested type checks.
   */
  private val __onJiraProject: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraProject",
          possibleTypes = listOf("JiraProject")
      ).selections(ProjectFragmentSelections.__root).build()
  )

  /**
   * Favourite nodes are polymorphic. With the filter in `__jira` set to PROJECT, only the
   * JiraProject branch is listed.
   */
  private val __node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraProject",
          possibleTypes = listOf("JiraProject")
      ).selections(__onJiraProject).build()
  )

  /**
   * `node` is a nullable JiraFavourite, so an edge may carry no node.
   */
  private val __edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraFavourite.type
      ).selections(__node).build()
  )

  /**
   * `edges` is a nullable list with nullable entries.
   */
  private val __favourites: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraFavouriteEdge.type.list()
      ).selections(__edges).build()
  )

  /**
   * `favourites` is aliased to `favoriteProjects`, so the response carries it under that key
   * instead of the schema name. It takes the `cloudID` variable, which is separate from the
   * `cloudARI` used by search, and a literal filter object with `type` set to "PROJECT".
   */
  private val __jira: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "favourites",
          type = JiraFavouriteConnection.type
      ).alias("favoriteProjects").arguments(listOf(
          CompiledArgument.Builder(
              name = "cloudId",
              value = CompiledVariable("cloudID")
          ).build(),
          CompiledArgument.Builder(
              name = "filter",
              value = mapOf("type" to "PROJECT")
          ).build()
      )).selections(__favourites).build()
  )

  /**
   * Both root fields are requested together in the same operation, and each has its own
   * independent selection and arguments.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "search",
          type = SearchQueryAPI.type
      ).selections(__search).build(),
      CompiledField.Builder(
          name = "jira",
          type = JiraQuery.type
      ).selections(__jira).build()
  )
}
