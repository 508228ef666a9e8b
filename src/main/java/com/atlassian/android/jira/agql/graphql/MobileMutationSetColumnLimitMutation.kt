/*
 * Apollo Kotlin operation for a GraphQL mutation that sets the limit of a board column. It follows
 * the same pattern as the rename mutation: a fixed id, the document and the name, generated
 * adapters for variables and response, and a nullable result field holding the
 * AGQLMutationResponse fragment. The difference is limit, an Optional<Int?> that defaults to
 * Absent, so a caller can leave it out, send an explicit null, or send a number.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationSetColumnLimitMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationSetColumnLimitMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponse
import com.atlassian.android.jira.agql.graphql.selections.MobileMutationSetColumnLimitMutationSelections

data class MobileMutationSetColumnLimitMutation(
  val boardId: String,
  val columnId: String,
  val limit: Optional<Int?> = Optional.Absent,
) : Mutation<MobileMutationSetColumnLimitMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole object, so boardId, columnId and limit reach the variables adapter
    // together.
    MobileMutationSetColumnLimitMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> =
      MobileMutationSetColumnLimitMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.atlassian.android.jira.agql.graphql.type.Mutation.type)
      .selections(MobileMutationSetColumnLimitMutationSelections.__root)
      .build()

  /**
   * Null when the server returns null for setColumnLimit, which the schema allows because the
   * field is not marked "!".
   */
  data class Data(
    val setColumnLimit: SetColumnLimit?,
  ) : Mutation.Data

  data class SetColumnLimit(
    val __typename: String,
    val aGQLMutationResponse: AGQLMutationResponse,
  )

  companion object {
    const val OPERATION_ID: String =
        "39880488b2680ab63dda71af1277ee106970c1075aec4f686829506009f3f166"

    /**
     * $limit has no "!" here, unlike the two ID variables, which matches the nullable Int? inside
     * the Optional.
     */
    val OPERATION_DOCUMENT: String =
        "mutation MobileMutationSetColumnLimit(${'$'}boardId: ID!, ${'$'}columnId: ID!, ${'$'}limit: Int) { setColumnLimit(input: { boardId: ${'$'}boardId columnId: ${'$'}columnId limit: ${'$'}limit } ) { __typename ...AGQLMutationResponse } }  fragment AGQLMutationResponse on MutationResponse { statusCode success }"

    const val OPERATION_NAME: String = "MobileMutationSetColumnLimit"
  }
}
