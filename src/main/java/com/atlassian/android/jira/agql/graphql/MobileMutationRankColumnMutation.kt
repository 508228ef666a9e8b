/*
 * Defines an Apollo Kotlin mutation that moves a board column to a new position, using a board ID,
 * a column ID and an integer position. When executed, the variables adapter writes all three as
 * GraphQL variables, the fixed document is sent, and the response adapter builds Data from the
 * reply. rootField supplies the selection tree for reading it. The result is the typename plus the
 * statusCode and success fields of AGQLMutationResponse.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationRankColumnMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationRankColumnMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponse
import com.atlassian.android.jira.agql.graphql.selections.MobileMutationRankColumnMutationSelections

data class MobileMutationRankColumnMutation(
  val boardId: String,
  val columnId: String,
  val position: Int,
) : Mutation<MobileMutationRankColumnMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The three properties are serialized under the names $boardId, $columnId and $position that
    // the document expects.
    MobileMutationRankColumnMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MobileMutationRankColumnMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The root is named "data" and typed as the schema's Mutation root, matching the top-level
    // rankColumn selection.
    return CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.agql.graphql.type.Mutation.type
    )
        .selections(MobileMutationRankColumnMutationSelections.__root)
        .build()
  }

  data class Data(
    val rankColumn: RankColumn?,
  ) : Mutation.Data

  data class RankColumn(
    val __typename: String,
    val aGQLMutationResponse: AGQLMutationResponse,
  )

  companion object {
    const val OPERATION_ID: String =
        "ac3f7e06ddd7532759454fef4ceb1adb11bde7660997074fc718f57748100ff2"

    /**
     * ${'$'} keeps each dollar sign literal, and the appended AGQLMutationResponse fragment makes
     * the document complete on its own.
     */
    val OPERATION_DOCUMENT: String =
        "mutation MobileMutationRankColumn(${'$'}boardId: ID!, ${'$'}columnId: ID!, ${'$'}position: Int!) { rankColumn(input: { boardId: ${'$'}boardId columnId: ${'$'}columnId position: ${'$'}position } ) { __typename ...AGQLMutationResponse } }  fragment AGQLMutationResponse on MutationResponse { statusCode success }"

    const val OPERATION_NAME: String = "MobileMutationRankColumn"
  }
}
