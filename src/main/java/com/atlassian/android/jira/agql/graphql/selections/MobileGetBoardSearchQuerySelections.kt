/*
 * Describes a paged board search: the outer search field opens the search API, and the inner
 * search call takes a cursor, an experience, filters, a page size and query text, returning edges
 * whose nodes are read through BoardSearchResultsFragmentSelections. Lists are declared child
 * first because object properties initialise in order and each parent captures its child list when
 * built.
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

public object MobileGetBoardSearchQuerySelections {
  /**
   * The SearchResult fragment names every concrete type it can match, so a node of any listed type
   * gets the shared fragment fields; __typename is selected alongside to tell which type arrived.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchResult",
      possibleTypes = listOf("SearchConfluencePageBlogAttachment", "SearchConfluenceSpace",
          "SearchDefaultResult", "SearchResultAtlasGoal", "SearchResultAtlasProject",
          "SearchResultBitbucketRepository", "SearchResultCompassComponent",
          "SearchResultGoogleDocument", "SearchResultGooglePresentation",
          "SearchResultGoogleSpreadsheet", "SearchResultGraphDocument", "SearchResultJiraBoard",
          "SearchResultJiraDashboard", "SearchResultJiraFilter", "SearchResultJiraIssue",
          "SearchResultJiraProject", "SearchResultMicrosoftDocument", "SearchResultSlackMessage",
          "SearchResultTrelloBoard", "SearchResultTrelloCard")
    ).selections(
      selections = BoardSearchResultsFragmentSelections.__root
    ).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = SearchResult.type
    ).selections(__node).build()
  )

  /**
   * edges is [SearchResultItemEdge!]!, while each edge's node is nullable; no page info or edge
   * cursor is selected here.
   */
  private val __search1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = SearchResultItemEdge.type.notNull().list().notNull()
    ).selections(__edges).build()
  )

  /**
   * after reads endCursor, first reads pageSize, and experience and query read variables of the
   * same names. filters is a literal input object whose locations list embeds the cloudId variable
   * and whose entities list fixes the searched entity to the board type string.
   */
  private val __search: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "search",
      type = SearchItemConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable("endCursor")
      ).build(),
      CompiledArgument.Builder(
        name = "experience",
        value = CompiledVariable("experience")
      ).build(),
      CompiledArgument.Builder(
        name = "filters",
        value = mapOf<String, Any?>(
          "locations" to listOf(
            CompiledVariable("cloudId")
          ),
          "entities" to listOf("ati:cloud:jira:board")
        )
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("pageSize")
      ).build(),
      CompiledArgument.Builder(
        name = "query",
        value = CompiledVariable("query")
      ).build()
    )).selections(__search1).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "search",
      type = SearchQueryAPI.type
    ).selections(__search).build()
  )
}
