/*
 * Describes, as an Apollo compiled selection tree, what a priority field update mutation reads
 * back: jira, then updatePriorityField called with the input variable, then a success flag and any
 * errors. Sets are declared innermost first because Kotlin initializes object properties in order,
 * and __root is the only public entry.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraMutation
import com.atlassian.android.jira.agql.graphql.type.JiraPriorityFieldPayload
import com.atlassian.android.jira.agql.graphql.type.MutationError

object AggJiraAndroid_MutateIssue_PriorityFieldMutationSelections {
  /**
   * Each error contributes only its message, which is nullable.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * success is non-null; errors is a nullable list whose elements are non-null, so a present list
   * never holds a null entry.
   */
  private val __updatePriorityField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),

    CompiledField.Builder(
      name = "errors",
      type = MutationError.type.notNull().list()
    ).selections(__errors).build()
  )

  /**
   * The whole mutation input travels as one variable named input, and the payload field itself is
   * nullable.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updatePriorityField",
      type = JiraPriorityFieldPayload.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          "input", CompiledVariable("input")
        ).build()
      )
    ).selections(__updatePriorityField).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jira",
      type = JiraMutation.type
    ).selections(__jira).build()
  )
}
