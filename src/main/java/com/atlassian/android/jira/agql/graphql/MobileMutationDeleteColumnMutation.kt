/*
 * Defines an Apollo Kotlin mutation that deletes one column from a board, identified by the two ID
 * strings it holds. When executed, the variables adapter writes those IDs as GraphQL variables,
 * the fixed document is sent with them, and the response adapter parses the reply into Data.
 * rootField gives the runtime the selection tree used to read that reply. The result holds the
 * typename and the statusCode and success fields of AGQLMutationResponse.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationDeleteColumnMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationDeleteColumnMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponse
import com.atlassian.android.jira.agql.graphql.selections.MobileMutationDeleteColumnMutationSelections

data class MobileMutationDeleteColumnMutation(
  val boardId: String,
  val columnId: String,
) : Mutation<MobileMutationDeleteColumnMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The variables adapter writes boardId and columnId under the names $boardId and $columnId in
    // OPERATION_DOCUMENT, so renaming a property alone breaks the match.
    MobileMutationDeleteColumnMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MobileMutationDeleteColumnMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Mutation root, so the selections apply to
   * the mutation's top-level fields.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.agql.graphql.type.Mutation.type
    )
        .selections(MobileMutationDeleteColumnMutationSelections.__root)
        .build()
  }

  data class Data(
    val deleteColumn: DeleteColumn?,
  ) : Mutation.Data

  data class DeleteColumn(
    val __typename: String,
    val aGQLMutationResponse: AGQLMutationResponse,
  )

  companion object {
    const val OPERATION_ID: String =
        "59af3110d47c80cac0deee569495d65acf172c4f5703c88b59325b34ebcb051b"

    /**
     * ${'$'} yields a literal dollar sign so Kotlin does not interpolate the variable names. The
     * fragment text follows the operation so the document can be parsed on its own.
     */
    val OPERATION_DOCUMENT: String =
        "mutation MobileMutationDeleteColumn(${'$'}boardId: ID!, ${'$'}columnId: ID!) { deleteColumn(input: { boardId: ${'$'}boardId columnId: ${'$'}columnId } ) { __typename ...AGQLMutationResponse } }  fragment AGQLMutationResponse on MutationResponse { statusCode success }"

    const val OPERATION_NAME: String = "MobileMutationDeleteColumn"
  }
}
