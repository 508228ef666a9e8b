/*
 * Describes, as a tree of Apollo compiled selections, the fields that a card-cover mutation reads
 * back: jira, then updateActiveBackground with its success flag and errors, and each error with a
 * message and an extensions object of errorType and statusCode. Each private list is the child
 * selection set of one field, and __root is the only public member. The lists are declared from
 * the deepest level upward because Kotlin initialises an object's properties in textual order, so
 * a list that referred to one declared below it would read null.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.JiraMutation
import com.atlassian.android.jira.core.gira.type.JiraUpdateActiveBackgroundPayload
import com.atlassian.android.jira.core.gira.type.MutationError
import com.atlassian.android.jira.core.gira.type.MutationErrorExtension

public object JiraMobileUpdateCardCoverMutationSelections {
  private val __extensions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "statusCode",
      type = GraphQLInt.type
    ).build()
  )

  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "extensions",
      type = MutationErrorExtension.type
    ).selections(__extensions).build()
  )

  private val __updateActiveBackground: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "errors",
      type = CompiledGraphQL._list_2(CompiledGraphQL._notNull(MutationError.type))
    ).selections(__errors).build()
  )

  /**
   * The single input argument is an object literal whose three fields take their values from the
   * operation variables cloudID, coverValue and coverType. These names must match the variables
   * the operation declares; note that entityId receives the variable named cloudID, not one named
   * after itself.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateActiveBackground",
      type = JiraUpdateActiveBackgroundPayload.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf<String, Any>(
          "entityId" to CompiledVariable("cloudID"),
          "backgroundValue" to CompiledVariable("coverValue"),
          "backgroundType" to CompiledVariable("coverType")
        )
      ).build()
    )).selections(__updateActiveBackground).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jira",
      type = JiraMutation.type
    ).selections(__jira).build()
  )
}
