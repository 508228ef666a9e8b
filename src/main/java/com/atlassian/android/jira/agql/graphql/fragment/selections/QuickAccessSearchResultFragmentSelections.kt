/*
 * Describes a quick-access search result: common fields read for every result, plus extra fields
 * chosen by the result's concrete type. __typename, read first, decides which of two type
 * conditions applies. SearchResultJiraProject adds projectType, and SearchResultJiraBoard adds a
 * container. The container is itself polymorphic and is resolved the same way into a user or
 * project container. Any other result type yields just the seven common fields, and private lists
 * are declared innermost first because object properties initialize in order.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SearchProjectType
import com.atlassian.android.jira.agql.graphql.type.SearchResultJiraBoardContainer
import com.atlassian.android.jira.agql.graphql.type.SearchResultType
import com.atlassian.android.jira.agql.graphql.type.URL

object QuickAccessSearchResultFragmentSelections {
  /**
   * projectType is a required SearchProjectType enum, applied only when __typename equals
   * SearchResultJiraProject.
   */
  private val __onSearchResultJiraProject: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "projectType",
          type = SearchProjectType.type.notNull()
      ).build()
  )

  /**
   * The user and project container lists share no field names, so which one is filled depends only
   * on the container's __typename.
   */
  private val __onSearchResultJiraBoardUserContainer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "userAccountId",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "userName",
          type = GraphQLString.type.notNull()
      ).build()
  )

  private val __onSearchResultJiraBoardProjectContainer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "projectKey",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "projectName",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "projectId",
          type = GraphQLID.type.notNull()
      ).build()
  )

  /**
   * A container whose __typename matches neither condition carries only __typename. The container
   * itself is nullable on the board result.
   */
  private val __container: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "SearchResultJiraBoardUserContainer",
          possibleTypes = listOf("SearchResultJiraBoardUserContainer")
      ).selections(__onSearchResultJiraBoardUserContainer).build(),
      CompiledFragment.Builder(
          typeCondition = "SearchResultJiraBoardProjectContainer",
          possibleTypes = listOf("SearchResultJiraBoardProjectContainer")
      ).selections(__onSearchResultJiraBoardProjectContainer).build()
  )

  private val __onSearchResultJiraBoard: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "container",
          type = SearchResultJiraBoardContainer.type
      ).selections(__container).build()
  )

  /**
   * Of the seven common fields only iconUrl is nullable; description, for example, must be present
   * as a string on every result. The two fragments come last and add to the common fields rather
   * than replacing them.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "iconUrl",
          type = URL.type
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = URL.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = SearchResultType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "SearchResultJiraProject",
          possibleTypes = listOf("SearchResultJiraProject")
      ).selections(__onSearchResultJiraProject).build(),
      CompiledFragment.Builder(
          typeCondition = "SearchResultJiraBoard",
          possibleTypes = listOf("SearchResultJiraBoard")
      ).selections(__onSearchResultJiraBoard).build()
  )
}
