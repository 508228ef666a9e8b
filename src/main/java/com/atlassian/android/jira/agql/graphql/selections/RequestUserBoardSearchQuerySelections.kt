/*
 * Describes, as a tree of compiled selections, which fields a board search asks for to list the
 * boards tied to one user. It has the same four levels as the quick-access search: the outer
 * search field, its search connection, that connection's edges, and each edge's node with
 * __typename plus a board results fragment. Here the search takes no query text, and the entity
 * filter is fixed in the selection rather than supplied by the caller. Each private list is passed
 * into the level above it, so only __root is exposed.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.BoardSearchResultsFragmentSelections
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SearchItemConnection
import com.atlassian.android.jira.agql.graphql.type.SearchQueryAPI
import com.atlassian.android.jira.agql.graphql.type.SearchResult
import com.atlassian.android.jira.agql.graphql.type.SearchResultItemEdge

object RequestUserBoardSearchQuerySelections {
  /**
   * The fragment applies to the same twenty concrete SearchResult types, but it selects the board
   * results fragment fields instead.
   */
  private val __node = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type
              .notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "SearchResult",
          possibleTypes = listOf("SearchConfluencePageBlogAttachment", "SearchConfluenceSpace", "SearchDefaultResult", "SearchResultAtlasGoal", "SearchResultAtlasProject", "SearchResultBitbucketRepository", "SearchResultCompassComponent", "SearchResultGoogleDocument", "SearchResultGooglePresentation", "SearchResultGoogleSpreadsheet", "SearchResultGraphDocument", "SearchResultJiraBoard", "SearchResultJiraDashboard", "SearchResultJiraFilter", "SearchResultJiraIssue", "SearchResultJiraProject", "SearchResultMicrosoftDocument", "SearchResultSlackMessage", "SearchResultTrelloBoard", "SearchResultTrelloCard")
      ).selections(BoardSearchResultsFragmentSelections.__root)
          .build()
  )

  /**
   * Each edge's node is a nullable SearchResult.
   */
  private val __edges = listOf(
      CompiledField.Builder(
          name = "node",
          type = SearchResult.type
      ).selections(__node)
          .build()
  )

  /**
   * The list is non-null and holds non-null edges, so an empty result is an empty list and never
   * null.
   */
  private val __search1 = listOf(
      CompiledField.Builder(
          name = "edges",
          type = SearchResultItemEdge.type
              .notNull()
              .list()
              .notNull()
      ).selections(__edges)
          .build()
  )

  /**
   * The caller supplies only experience, cloudARI, userARI and pageSize. Entities is a fixed
   * one-literal list, so every request filters to that entity kind. The userARI is nested two
   * input objects deep, as jiraFilters.boardFilter.userARI. Because there is no query argument, no
   * text search is applied.
   */
  private val __search = listOf(
      CompiledField.Builder(
          name = "search",
          type = SearchItemConnection.type
      ).arguments(listOf(
          CompiledArgument.Builder("experience", CompiledVariable("experience")).build(),
          CompiledArgument.Builder("filters", mapOf(
              "locations" to listOf(CompiledVariable("cloudARI")),
              "entities" to listOf("ati:cloud:jira:board"),
              "jiraFilters" to mapOf(
                  "boardFilter" to mapOf("userARI" to CompiledVariable("userARI"))
              )
          )).build(),
          CompiledArgument.Builder("first", CompiledVariable("pageSize")).build()
      ))
          .selections(__search1)
          .build()
  )

  /**
   * Entry point used by the operation; the outer search field is a nullable SearchQueryAPI.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "search",
          type = SearchQueryAPI.type
      ).selections(__search)
          .build()
  )
}
