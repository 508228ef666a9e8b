/*
 * Apollo Kotlin operation for a GraphQL mutation that renames a board column, built from three
 * required string variables. It supplies the fixed id, the document text and the name, hands
 * variable writing and response parsing to generated adapters, and gives a selection tree rooted
 * at "data". A response comes back as Data, whose nullable setColumnName holds the typename and
 * the shared AGQLMutationResponse fragment with statusCode and success.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationRenameColumnMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationRenameColumnMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponse
import com.atlassian.android.jira.agql.graphql.selections.MobileMutationRenameColumnMutationSelections

data class MobileMutationRenameColumnMutation(
  val boardId: String,
  val columnId: String,
  val columnName: String,
) : Mutation<MobileMutationRenameColumnMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter writes boardId, columnId and columnName as the $boardId, $columnId and
    // $columnName variables that the document declares as non-null.
    MobileMutationRenameColumnMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MobileMutationRenameColumnMutation_ResponseAdapter.Data.obj()

  /**
   * Pairs the root "data" field, typed as the schema's Mutation type, with the generated
   * selections, which follow the same shape as the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.atlassian.android.jira.agql.graphql.type.Mutation.type)
      .selections(MobileMutationRenameColumnMutationSelections.__root)
      .build()

  /**
   * Nullable because the GraphQL field setColumnName is declared without "!", so the server may
   * return null for it.
   */
  data class Data(
    val setColumnName: SetColumnName?,
  ) : Mutation.Data

  data class SetColumnName(
    val __typename: String,
    val aGQLMutationResponse: AGQLMutationResponse,
  )

  companion object {
    /**
     * Returned by id() as this operation's fixed identifier, kept next to the document text it
     * belongs to.
     */
    const val OPERATION_ID: String = "447a0b961ce6878ca53ade67b8642088836a5f439f60642a87d13fa183d3dc77"

    /**
     * The fragment definition follows the operation because the spread ...AGQLMutationResponse
     * needs it in the same document; ${'$'} gives a literal dollar sign inside the Kotlin string.
     */
    val OPERATION_DOCUMENT: String =
        "mutation MobileMutationRenameColumn(${'$'}boardId: ID!, ${'$'}columnId: ID!, ${'$'}columnName: String!) { setColumnName(input: { boardId: ${'$'}boardId columnId: ${'$'}columnId columnName: ${'$'}columnName } ) { __typename ...AGQLMutationResponse } }  fragment AGQLMutationResponse on MutationResponse { statusCode success }"

    const val OPERATION_NAME: String = "MobileMutationRenameColumn"
  }
}
