/*
 * Defines the MobileMutationSetSwimlaneStrategy GraphQL mutation for the Apollo Kotlin runtime. An
 * instance carries the board id and the strategy. serializeVariables writes them as JSON variables
 * through the variables adapter, and adapter() parses the server reply into Data. The runtime
 * takes the request text from document() and the name from name(), while rootField() supplies the
 * compiled selection tree used when walking the result.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationSetSwimlaneStrategyMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationSetSwimlaneStrategyMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponse
import com.atlassian.android.jira.agql.graphql.selections.MobileMutationSetSwimlaneStrategyMutationSelections
import com.atlassian.android.jira.agql.graphql.type.SwimlaneStrategy

/**
 * Both properties are non-null, matching the required ID! and SwimlaneStrategy! variable types
 * declared in OPERATION_DOCUMENT.
 */
data class MobileMutationSetSwimlaneStrategyMutation(
  val boardId: String,
  val strategy: SwimlaneStrategy
) : Mutation<MobileMutationSetSwimlaneStrategyMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MobileMutationSetSwimlaneStrategyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Data> =
      MobileMutationSetSwimlaneStrategyMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
          "data",
          com.atlassian.android.jira.agql.graphql.type.Mutation.type
      )
      .selections(MobileMutationSetSwimlaneStrategyMutationSelections.__root)
      .build()

  /**
   * setSwimlaneStrategy is nullable, so a reply whose field is null parses to Data(null) rather
   * than failing, and callers must check it before reading statusCode or success.
   */
  data class Data(
    val setSwimlaneStrategy: SetSwimlaneStrategy?
  ) : Mutation.Data

  /**
   * __typename is selected explicitly in the document, and aGQLMutationResponse holds the
   * statusCode and success values read from this same object through the AGQLMutationResponse
   * fragment.
   */
  data class SetSwimlaneStrategy(
    val __typename: String,
    val aGQLMutationResponse: AGQLMutationResponse
  )

  companion object {
    const val OPERATION_ID: String =
        "994a958956e864d9dca6ca500f75aad334903c3daf7caa63ad6a5e898a610764"

    /**
     * The operation name, the variable names and the selected fields here must stay in step with
     * OPERATION_NAME, the adapters and the selections, or parsing and the compiled field tree will
     * disagree with the request.
     */
    val OPERATION_DOCUMENT: String =
        "mutation MobileMutationSetSwimlaneStrategy(\$boardId: ID!, \$strategy: SwimlaneStrategy!) { setSwimlaneStrategy(input: { boardId: \$boardId strategy: \$strategy } ) { __typename ...AGQLMutationResponse } }  fragment AGQLMutationResponse on MutationResponse { statusCode success }"

    const val OPERATION_NAME: String = "MobileMutationSetSwimlaneStrategy"
  }
}
