/*
 * Describes which fields to fetch for each concrete kind of issue history value: worklog
 * reference, priority, status, assignee, generic field and responders. __root selects __typename
 * and then one inline fragment per kind, so a value gets the shared __typename plus only the
 * fields of the fragment whose type matches it. AllActivityHistoryItemFragmentSelections uses
 * __root for both the from and to values. The private lists sit above __root because the object's
 * properties initialize in declaration order.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.Responder
import com.atlassian.android.jira.core.gira.type.Worklog

object HistoryValueFragmentSelections {
  /**
   * Only the worklog's id is requested here. The fuller worklog field set is in
   * AllActivityWorklogItemFragmentSelections.
   */
  private val __worklog: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build()
  )

  private val __onWorkLogFieldValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "worklog",
          type = Worklog.type
      ).selections(__worklog).build()
  )

  /**
   * Priority values also carry an icon URL. formattedValue and value recur across several
   * branches, each as its own field entry.
   */
  private val __onPriorityFieldValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "absoluteIconUrl",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "formattedValue",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  /**
   * categoryId uses the schema's Long scalar, written fully qualified because a bare Long would be
   * Kotlin's own type.
   */
  private val __onStatusFieldValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "categoryId",
          type = com.atlassian.android.jira.core.gira.type.Long.type
      ).build(),
      CompiledField.Builder(
          name = "formattedValue",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  private val __onAssigneeFieldValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "formattedValue",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "avatarUrl",
          type = GraphQLString.type
      ).build()
  )

  private val __onGenericFieldValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "formattedValue",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  /**
   * These are the fields of each element of the responders list. Both the list and its elements
   * are nullable, because neither list() nor the element type is marked notNull.
   */
  private val __responders: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ari",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "avatarUrl",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Besides the formattedValue and value that other branches share, responders values add
   * displayValue and the responders list.
   */
  private val __onRespondersFieldValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "formattedValue",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "displayValue",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "responders",
          type = Responder.type.list()
      ).selections(__responders).build()
  )

  /**
   * Each fragment names one type, so at most one applies per value. For example, __typename
   * AssigneeFieldValue selects value, formattedValue and avatarUrl, while a type not listed here
   * yields only __typename. These six types match the possibleTypes that
   * AllActivityHistoryItemFragmentSelections gives for from and to.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "WorkLogFieldValue",
          possibleTypes = listOf("WorkLogFieldValue")
      ).selections(
          selections = __onWorkLogFieldValue
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PriorityFieldValue",
          possibleTypes = listOf("PriorityFieldValue")
      ).selections(
          selections = __onPriorityFieldValue
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "StatusFieldValue",
          possibleTypes = listOf("StatusFieldValue")
      ).selections(
          selections = __onStatusFieldValue
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AssigneeFieldValue",
          possibleTypes = listOf("AssigneeFieldValue")
      ).selections(
          selections = __onAssigneeFieldValue
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "GenericFieldValue",
          possibleTypes = listOf("GenericFieldValue")
      ).selections(
          selections = __onGenericFieldValue
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RespondersFieldValue",
          possibleTypes = listOf("RespondersFieldValue")
      ).selections(
          selections = __onRespondersFieldValue
      ).build()
  )
}
