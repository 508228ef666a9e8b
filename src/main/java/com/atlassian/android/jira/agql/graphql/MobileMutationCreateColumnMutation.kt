/*
 * Defines a GraphQL mutation that creates a column with the given name on the given board. The
 * Apollo runtime writes boardId and columnName as variables through the generated variables
 * adapter. It parses the reply through adapter() into Data, whose nullable createColumn carries
 * __typename and the AGQLMutationResponse fragment. That fragment reports the result as a
 * statusCode and a success flag.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationCreateColumnMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationCreateColumnMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponse
import com.atlassian.android.jira.agql.graphql.selections.MobileMutationCreateColumnMutationSelections

/**
 * Mutation to create a new column on a board
 */
data class MobileMutationCreateColumnMutation(
  val boardId: String,
  val columnName: String,
) : Mutation<MobileMutationCreateColumnMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes boardId as the $boardId variable, which the document types as ID!, and columnName as
    // the $columnName variable, typed String!.
    MobileMutationCreateColumnMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      MobileMutationCreateColumnMutation_ResponseAdapter.Data.obj()

  /**
   * Mirrors the document's selection set as a compiled tree rooted at the schema Mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Mutation.type
  )
    .selections(MobileMutationCreateColumnMutationSelections.__root)
    .build()

  /**
   * createColumn is nullable, so a null field in the reply still parses, with createColumn set to
   * null.
   */
  data class Data(
    val createColumn: CreateColumn?,
  ) : Mutation.Data

  /**
   * The outcome is reported through the fragment's statusCode and success, so a non-null
   * CreateColumn does not by itself show that the column was created.
   */
  data class CreateColumn(
    val __typename: String,
    val aGQLMutationResponse: AGQLMutationResponse,
  )

  companion object {
    const val OPERATION_ID: String =
        "98d5d1dc4668afea2de91dbda4d0095e7617324c93d6aaf219162345d067e803"

    /**
     * Both variables are packed into a single input object argument on createColumn.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation MobileMutationCreateColumn(${'$'}boardId: ID!, ${'$'}columnName: String!) { createColumn(input: { boardId: ${'$'}boardId columnName: ${'$'}columnName } ) { __typename ...AGQLMutationResponse } }  fragment AGQLMutationResponse on MutationResponse { statusCode success }"

    const val OPERATION_NAME: String = "MobileMutationCreateColumn"
  }
}
