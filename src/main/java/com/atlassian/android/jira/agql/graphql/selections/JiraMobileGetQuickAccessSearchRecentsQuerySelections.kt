/*
 * Describes the shape of a search query that returns recent items. Its single root field,
 * `search`, holds one `recent` field, and each item is resolved against the shared quick-access
 * search result fragment. Four variables feed the arguments: `experience`, `cloudARI`, `filters`
 * and `pageSize`.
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
import com.atlassian.android.jira.agql.graphql.type.SearchQueryAPI
import com.atlassian.android.jira.agql.graphql.type.SearchResult

object JiraMobileGetQuickAccessSearchRecentsQuerySelections {
  /**
   * `__typename` lets each item be checked against the `SearchResult` fragment. The fragment lists
   * twenty concrete result types it may match, and a result whose typename is not in this list is
   * not matched by the fragment.
   */
  private val __recent: List<CompiledSelection> = listOf(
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
      ).selections(QuickAccessSearchResultFragmentSelections.__root).build()
  )

  /**
   * `filters` is an input object built in place. `locations` wraps the single `cloudARI` variable
   * in a one-element list, while `entities` is taken whole from the `filters` variable. `limit`
   * comes from `pageSize`. The returned list is nullable, but its items are non-null.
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
                "entities" to CompiledVariable("filters")
              )
          ).build(),
          CompiledArgument.Builder(
              name = "limit",
              value = CompiledVariable("pageSize")
          ).build()
      )).selections(__recent).build()
  )

  /**
   * Public entry point, with the single `search` root field.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "search",
          type = SearchQueryAPI.type
      ).selections(__search).build()
  )
}
