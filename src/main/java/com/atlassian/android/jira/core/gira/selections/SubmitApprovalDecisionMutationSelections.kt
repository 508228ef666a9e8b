/*
 * Describes the fields sent and read when submitting an approval decision:
 * jira.answerApprovalDecision, called with a cloud id and an input object, returning a completion
 * date, a success flag and errors with a message and extensions. Nested lists are declared
 * innermost first because an object's properties initialise in order, and __root must see every
 * child list already built.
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
import com.atlassian.android.jira.core.gira.type.JiraAnswerApprovalDecisionPayload
import com.atlassian.android.jira.core.gira.type.JiraMutation
import com.atlassian.android.jira.core.gira.type.Long
import com.atlassian.android.jira.core.gira.type.MutationError
import com.atlassian.android.jira.core.gira.type.MutationErrorExtension

public object SubmitApprovalDecisionMutationSelections {
  /**
   * These are the same two extension fields requested by the card-cover mutation selections,
   * listed with statusCode first; the order within a selection set does not change which fields
   * are requested.
   */
  private val __extensions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statusCode",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "errorType",
      type = GraphQLString.type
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

  /**
   * completedDate uses the Long type from the gira type package rather than GraphQLInt, and unlike
   * success it does not go through _notNull.
   */
  private val __answerApprovalDecision: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "completedDate",
      type = Long.type
    ).build(),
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
   * cloudId is a top-level argument here, while approvalId and decision travel inside the input
   * object. Each value is resolved from the operation variable with the name shown, spelled
   * cloudID and approvalID, so renaming a variable means updating both this list and the
   * operation's variable definitions.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "answerApprovalDecision",
      type = JiraAnswerApprovalDecisionPayload.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "cloudId",
        value = CompiledVariable("cloudID")
      ).build(),
      CompiledArgument.Builder(
        name = "input",
        value = mapOf<String, Any>(
          "approvalId" to CompiledVariable("approvalID"),
          "decision" to CompiledVariable("decision")
        )
      ).build()
    )).selections(__answerApprovalDecision).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jira",
      type = JiraMutation.type
    ).selections(__jira).build()
  )
}
