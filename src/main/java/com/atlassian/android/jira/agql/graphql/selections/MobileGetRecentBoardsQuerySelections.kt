/*
 * Describes the response shape of a recent-boards lookup: the search field, then recent, called
 * with experience, limit and a cloudId-scoped filter. Each returned item is read as its __typename
 * plus the fields shared through BoardSearchResultsFragmentSelections. __recent is nested into
 * __search, which is nested into the public __root, so the declarations must keep that bottom-up
 * order.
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
import com.atlassian.android.jira.agql.graphql.type.SearchQueryAPI
import com.atlassian.android.jira.agql.graphql.type.SearchResult

public object MobileGetRecentBoardsQuerySelections {
  /**
   * The fragment's condition is the SearchResult interface itself, and possibleTypes names each
   * concrete type it covers. Any item whose __typename is in that list gets the shared fragment
   * fields; otherwise only __typename is read.
   */
  private val __recent: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type=GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchResult",
      possibleTypes =
          listOf("SearchConfluencePageBlogAttachment", "SearchConfluenceSpace",
          "SearchDefaultResult", "SearchResultAtlasGoal", "SearchResultAtlasProject",
          "SearchResultBitbucketRepository", "SearchResultCompassComponent",
          "SearchResultGoogleDocument", "SearchResultGooglePresentation",
          "SearchResultGoogleSpreadsheet", "SearchResultGraphDocument", "SearchResultJiraBoard",
          "SearchResultJiraDashboard", "SearchResultJiraFilter", "SearchResultJiraIssue",
          "SearchResultJiraProject", "SearchResultMicrosoftDocument", "SearchResultSlackMessage",
          "SearchResultTrelloBoard", "SearchResultTrelloCard")
      )
      .selections(BoardSearchResultsFragmentSelections.__root)
      .build()
  )

  /**
   * recent is [SearchResult!]: the list itself may be null, but no entry in it may be. limit
   * passes through unchanged from the operation variable of the same name, with no default here.
   */
  private val __search: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "recent",
      type=SearchResult.type.notNull().list()
      )
      .arguments(
          listOf(
          CompiledArgument.Builder("experience", CompiledVariable("experience"))
              .build(),
          CompiledArgument.Builder("filters", buildMap(2) {
            // As in the project search, the single cloudId variable is wrapped in a list for
            // locations, and entities is fixed to one literal string.
            put("locations", listOf(CompiledVariable("cloudId")))
            put("entities", listOf("ati:cloud:jira:board"))
          })
              .build(),
          CompiledArgument.Builder("limit", CompiledVariable("limit"))
              .build()
          )
      )
      .selections(__recent)
      .build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "search",
      type=SearchQueryAPI.type
      )
      .selections(__search)
      .build()
  )
}
