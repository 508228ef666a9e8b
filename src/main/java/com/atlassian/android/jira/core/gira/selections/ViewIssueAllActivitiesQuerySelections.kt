/*
 * Describes one page of an issue's activity feed: viewIssue for the issueID variable, then
 * allActivities with paging, filter and order arguments, returning nodes whose item is a union,
 * plus a pageInfo with endCursor. Each union member gets an inline fragment in __item whose body
 * repeats __typename and then applies another fragment under the same type condition, with that
 * fragment's fields taken from a fragment selections object. Lists are declared leaves first,
 * because an object's properties initialise in textual order and an earlier list cannot refer to a
 * later one.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.atlassian.android.jira.core.gira.fragment.selections.AllActivityApprovalItemFragmentSelections
import com.atlassian.android.jira.core.gira.fragment.selections.AllActivityCommentItemFragmentSelections
import com.atlassian.android.jira.core.gira.fragment.selections.AllActivityHistoryItemFragmentSelections
import com.atlassian.android.jira.core.gira.fragment.selections.AllActivityIncidentItemFragmentSelections
import com.atlassian.android.jira.core.gira.fragment.selections.AllActivityWorklogItemFragmentSelections
import com.atlassian.android.jira.core.gira.type.AllActivityFeedConnection
import com.atlassian.android.jira.core.gira.type.AllActivityFeedItem
import com.atlassian.android.jira.core.gira.type.AllActivityFeedItemUnion
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.PageInfo
import com.atlassian.android.jira.core.gira.type.ViewIssue

public object ViewIssueAllActivitiesQuerySelections {
  /**
   * Each __on list pairs __typename with one CompiledFragment whose possibleTypes holds only the
   * type named in typeCondition, so its fields apply only when the returned item is that type. The
   * body is the __root of the matching fragment selections object, so the fields themselves are
   * maintained there.
   */
  private val __onHistoryItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HistoryItem",
      possibleTypes = listOf("HistoryItem")
    ).selections(AllActivityHistoryItemFragmentSelections.__root).build()
  )

  private val __onCommentItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommentItem",
      possibleTypes = listOf("CommentItem")
    ).selections(AllActivityCommentItemFragmentSelections.__root).build()
  )

  private val __onWorklogItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WorklogItem",
      possibleTypes = listOf("WorklogItem")
    ).selections(AllActivityWorklogItemFragmentSelections.__root).build()
  )

  private val __onIncidentItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "IncidentItem",
      possibleTypes = listOf("IncidentItem")
    ).selections(AllActivityIncidentItemFragmentSelections.__root).build()
  )

  private val __onApprovalItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ApprovalItem",
      possibleTypes = listOf("ApprovalItem")
    ).selections(AllActivityApprovalItemFragmentSelections.__root).build()
  )

  /**
   * item is a union, so __typename is requested here and again inside each branch to tell which of
   * the five members came back. An item whose type is none of HistoryItem, CommentItem,
   * WorklogItem, IncidentItem or ApprovalItem matches no fragment and brings only its __typename.
   * Adding a member means a new __on list, a new fragment entry here and that member's own
   * fragment selections.
   */
  private val __item: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HistoryItem",
      possibleTypes = listOf("HistoryItem")
    ).selections(__onHistoryItem).build(),
    CompiledFragment.Builder(
      typeCondition = "CommentItem",
      possibleTypes = listOf("CommentItem")
    ).selections(__onCommentItem).build(),
    CompiledFragment.Builder(
      typeCondition = "WorklogItem",
      possibleTypes = listOf("WorklogItem")
    ).selections(__onWorklogItem).build(),
    CompiledFragment.Builder(
      typeCondition = "IncidentItem",
      possibleTypes = listOf("IncidentItem")
    ).selections(__onIncidentItem).build(),
    CompiledFragment.Builder(
      typeCondition = "ApprovalItem",
      possibleTypes = listOf("ApprovalItem")
    ).selections(__onApprovalItem).build()
  )

  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "item",
      type = AllActivityFeedItemUnion.type
    ).selections(__item).build()
  )

  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "endCursor",
      type = GraphQLString.type
    ).build()
  )

  /**
   * nodes goes through _notNull at both the list and the element level, while pageInfo does not.
   * endCursor from pageInfo is the cursor to pass as the after argument when requesting the next
   * page.
   */
  private val __allActivities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = CompiledGraphQL._notNull(CompiledGraphQL._list_2(CompiledGraphQL._notNull(AllActivityFeedItem.type)))
    ).selections(__nodes).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type
    ).selections(__pageInfo).build()
  )

  /**
   * All four arguments are bound to variables of the same names, so paging, filtering and ordering
   * are chosen on each call. For example, first set to 20 with after set to the previous page's
   * endCursor continues the feed from where that page ended.
   */
  private val __viewIssue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allActivities",
      type = AllActivityFeedConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable("after")
      ).build(),
      CompiledArgument.Builder(
        name = "filterBy",
        value = CompiledVariable("filterBy")
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("first")
      ).build(),
      CompiledArgument.Builder(
        name = "orderBy",
        value = CompiledVariable("orderBy")
      ).build()
    )).selections(__allActivities).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewIssue",
      type = ViewIssue.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "issueId",
        value = CompiledVariable("issueID")
      ).build()
    )).selections(__viewIssue).build()
  )
}
