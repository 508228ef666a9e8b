/*
 * Describes, as a tree of compiled selections, which fields a quick-access search asks for and
 * which variables feed its arguments. The tree runs from the top-level search field to its search
 * connection, then to that connection's edges, then to each edge's node, and finally to the node's
 * __typename plus a shared result fragment. The private lists are built bottom-up, and each one is
 * handed to the selections of the level above, so only __root is exposed. Object properties
 * initialize in declaration order, so each list is declared after the ones it uses.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.QuickAccessSearchResultFragmentSelections
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SearchItemConnection
import com.atlassian.android.jira.agql.graphql.type.SearchQueryAPI
import com.atlassian.android.jira.agql.graphql.type.SearchResult
import com.atlassian.android.jira.agql.graphql.type.SearchResultItemEdge

object QuickAccessSearchQuerySelections {
  /**
   * Leaf level for one result: __typename is a non-null string, and the fragment condition on
   * SearchResult lists its twenty concrete possible types, which tells the parser which returned
   * typenames carry the fragment's fields.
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
      ).selections(QuickAccessSearchResultFragmentSelections.__root)
          .build()
  )

  /**
   * The node under each edge is a nullable SearchResult, so an edge may arrive without a result.
   */
  private val __edges = listOf(
      CompiledField.Builder(
          name = "node",
          type = SearchResult.type
      ).selections(__node)
          .build()
  )

  /**
   * The edges list and each of its entries are non-null, so an empty list is valid but a null list
   * or a null entry breaks the declared type.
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
   * The filters argument is an input object assembled from variables: locations wraps cloudId in a
   * one-element list and entities passes the filters variable through whole. The first argument
   * takes pageSize, so pageSize 10 sends first: 10.
   */
  private val __search = listOf(
      CompiledField.Builder(
          name = "search",
          type = SearchItemConnection.type
      ).arguments(listOf(
          CompiledArgument.Builder("experience", CompiledVariable("experience")).build(),
          CompiledArgument.Builder("filters", mapOf(
              "locations" to listOf(CompiledVariable("cloudId")),
              "entities" to CompiledVariable("filters")
          )).build(),
          CompiledArgument.Builder("first", CompiledVariable("pageSize")).build(),
          CompiledArgument.Builder("query", CompiledVariable("query")).build()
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
