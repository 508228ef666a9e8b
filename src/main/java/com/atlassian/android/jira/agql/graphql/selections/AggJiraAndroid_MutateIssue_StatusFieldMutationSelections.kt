/*
 * Describes, as a tree of compiled selections, a mutation that asks
 * jira.updateStatusByQuickTransition to change an issue's status and reads back a success flag and
 * error messages; Apollo walks this tree from __root downward to read and write the response
 * fields.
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
import com.atlassian.android.jira.agql.graphql.type.JiraStatusFieldPayload
import com.atlassian.android.jira.agql.graphql.type.MutationError

public object AggJiraAndroid_MutateIssue_StatusFieldMutationSelections {
  /**
   * Declared before the lists that use it because an object's properties initialise top to bottom,
   * so a child list defined further down would still be null when its parent is built.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * errors uses notNull().list(): the list itself may be null but no entry in it may be; calling
   * them in the other order would mean the opposite.
   */
  private val __updateStatusByQuickTransition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "errors",
      type = MutationError.type.notNull().list()
    ).selections(__errors)
    .build()
  )

  /**
   * The input argument is not a literal: CompiledVariable binds it to the operation's input
   * variable when the mutation runs.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateStatusByQuickTransition",
      type = JiraStatusFieldPayload.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input", 
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__updateStatusByQuickTransition)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jira",
      type = JiraMutation.type
    ).selections(__jira)
    .build()
  )
}
