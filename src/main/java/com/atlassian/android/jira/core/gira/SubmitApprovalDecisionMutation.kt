/*
 * Describes a GraphQL mutation for the Apollo client that records a decision on an approval. The
 * variables adapter writes the three constructor values into the request. The document text is
 * sent under the operation name. The response adapter reads the reply into nested Data, Jira and
 * AnswerApprovalDecision objects. Jira and AnswerApprovalDecision are nullable, so a caller must
 * check both before reading success.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.SubmitApprovalDecisionMutation_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.SubmitApprovalDecisionMutation_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.SubmitApprovalDecisionMutationSelections
import com.atlassian.android.jira.core.gira.type.JiraApprovalDecision

/**
 * Mutation that submits a decision on a Jira approval.
 */
data class SubmitApprovalDecisionMutation(
  val cloudID: String,
  val approvalID: Int,
  val decision: JiraApprovalDecision
) : Mutation<SubmitApprovalDecisionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated adapter writes cloudID, approvalID and decision under the names $cloudID,
    // $approvalID and $decision that the document declares.
    SubmitApprovalDecisionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = SubmitApprovalDecisionMutation_ResponseAdapter.Data.obj()

  /**
   * Gives the library the selection tree under a root field named "data" of the schema's Mutation
   * type, and this tree has to match the document's fields.
   */
  override  fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.core.gira.type.Mutation.type
    ).selections(SubmitApprovalDecisionMutationSelections.__root).build()

  data class Data(
    val jira: Jira?
  ) : Mutation.Data

  data class Jira(
    val answerApprovalDecision: AnswerApprovalDecision?
  )

  /**
   * Only success is non-null; completedDate and errors may be absent even when the call returns.
   */
  data class AnswerApprovalDecision(
    val completedDate: Long?,
    val success: Boolean,
    val errors: List<Error>?
  )

  /**
   * Each error carries a server message plus an optional status code and error type, all nullable.
   */
  data class Error(
    val message: String?,
    val extensions: Extensions?
  )

  data class Extensions(
    val statusCode: Int?,
    val errorType: String?
  )

  companion object {
    /**
     * The getter rebuilds the string on each access. Its variable names must match what the
     * variables adapter writes, and its selection set must mirror the Data classes.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SubmitApprovalDecision(\$cloudID: ID!, \$approvalID: Int!, \$decision: JiraApprovalDecision!) { jira { answerApprovalDecision(cloudId: \$cloudID, input: { approvalId: \$approvalID decision: \$decision } ) { completedDate success errors { message extensions { statusCode errorType } } } } }"

    const val OPERATION_ID: String = "c2623c50c8763fc39ad20c7872728241c62b0ccf9c4585f14258658ec8b2b357"

    const val OPERATION_NAME: String = "SubmitApprovalDecision"
  }
}
