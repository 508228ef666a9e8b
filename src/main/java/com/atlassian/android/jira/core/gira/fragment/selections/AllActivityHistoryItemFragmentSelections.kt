/*
 * Describes, as Apollo compiled selections, the fields requested for an activity feed history
 * item: its id, description text, timestamp, actor, and the from and to values of the change.
 * Nested objects delegate to HistoryUserFragmentSelections and HistoryValueFragmentSelections, so
 * edits there change what this item fetches. Only __root is public. The private lists are declared
 * first because the object initializes its properties in declaration order.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.ActivityFeedItem
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.HistoryValue
import com.atlassian.android.jira.core.gira.type.JiraUser

object AllActivityHistoryItemFragmentSelections {
  /**
   * Selects __typename alongside the user fragment so the returned type can be checked against
   * possibleTypes. The fragment's fields apply only when __typename is JiraUser.
   */
  private val __actor: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraUser",
          possibleTypes = listOf("JiraUser")
      ).selections(
          selections = HistoryUserFragmentSelections.__root
      ).build()
  )

  /**
   * These six possible types are the ones HistoryValueFragmentSelections branches on. For example,
   * a value with __typename StatusFieldValue passes this fragment and then picks up categoryId,
   * formattedValue and value there. __to below is an identical list for the new value.
   */
  private val __from: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "HistoryValue",
          possibleTypes = listOf("AssigneeFieldValue", "GenericFieldValue", "PriorityFieldValue",
              "RespondersFieldValue", "StatusFieldValue", "WorkLogFieldValue")
      ).selections(
          selections = HistoryValueFragmentSelections.__root
      ).build()
  )

  private val __to: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "HistoryValue",
          possibleTypes = listOf("AssigneeFieldValue", "GenericFieldValue", "PriorityFieldValue",
              "RespondersFieldValue", "StatusFieldValue", "WorkLogFieldValue")
      ).selections(
          selections = HistoryValueFragmentSelections.__root
      ).build()
  )

  /**
   * Only id is non-null, so a missing timestamp, actor or value comes back as null. timestamp uses
   * the schema's Long scalar, written fully qualified because the bare name Long would resolve to
   * Kotlin's own Long.
   */
  private val __historyItem: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "i18nDescription",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "timestamp",
          type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build(),
      CompiledField.Builder(
          name = "actor",
          type = JiraUser.type
      ).selections(__actor).build(),
      CompiledField.Builder(
          name = "from",
          type = HistoryValue.type
      ).selections(__from).build(),
      CompiledField.Builder(
          name = "to",
          type = HistoryValue.type
      ).selections(__to).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "historyItem",
          type = ActivityFeedItem.type
      ).selections(__historyItem).build()
  )
}
