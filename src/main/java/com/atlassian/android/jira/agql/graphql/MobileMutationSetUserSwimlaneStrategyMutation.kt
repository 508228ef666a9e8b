/*
 * Defines the MobileMutationSetUserSwimlaneStrategy GraphQL mutation. It takes the same variables
 * and has the same result shape as the board-level variant, but it calls the
 * setUserSwimlaneStrategy root field. An instance holds the board id and strategy, the variables
 * adapter writes them when the request is built, and the response adapter reads the reply into
 * Data. The id, document and name come from the companion constants, and rootField() exposes the
 * selections for the result tree.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationSetUserSwimlaneStrategyMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.MobileMutationSetUserSwimlaneStrategyMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.AGQLMutationResponse
import com.atlassian.android.jira.agql.graphql.selections.MobileMutationSetUserSwimlaneStrategyMutationSelections
import com.atlassian.android.jira.agql.graphql.type.SwimlaneStrategy

/**
 * Both values are required: the document declares $boardId as ID! and $strategy as
 * SwimlaneStrategy!, so neither property can be null.
 */
data class MobileMutationSetUserSwimlaneStrategyMutation(
  val boardId: String,
  val strategy: SwimlaneStrategy
) : Mutation<MobileMutationSetUserSwimlaneStrategyMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MobileMutationSetUserSwimlaneStrategyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Data> =
      MobileMutationSetUserSwimlaneStrategyMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
          "data",
          com.atlassian.android.jira.agql.graphql.type.Mutation.type
      )
      .selections(MobileMutationSetUserSwimlaneStrategyMutationSelections.__root)
      .build()

  /**
   * A null setUserSwimlaneStrategy is a valid parsed reply rather than an error, so callers have
   * to check it before looking at the fragment's success flag.
   */
  data class Data(
    val setUserSwimlaneStrategy: SetUserSwimlaneStrategy?
  ) : Mutation.Data

  /**
   * The fragment's statusCode and success come from the same response object as __typename, and
   * both are nested under aGQLMutationResponse instead of appearing as direct properties.
   */
  data class SetUserSwimlaneStrategy(
    val __typename: String,
    val aGQLMutationResponse: AGQLMutationResponse
  )

  companion object {
    const val OPERATION_ID: String =
        "5a94e89774bf24c516acaf20ae57312bf3a51243ca60a5269e91ccf546c6c158"

    /**
     * Only the root field name differs from the board-level mutation's document. Any edit to the
     * fields or variables here needs matching changes in the adapters and selections used above.
     */
    val OPERATION_DOCUMENT: String =
        "mutation MobileMutationSetUserSwimlaneStrategy(\$boardId: ID!, \$strategy: SwimlaneStrategy!) { setUserSwimlaneStrategy(input: { boardId: \$boardId strategy: \$strategy } ) { __typename ...AGQLMutationResponse } }  fragment AGQLMutationResponse on MutationResponse { statusCode success }"

    const val OPERATION_NAME: String = "MobileMutationSetUserSwimlaneStrategy"
  }
}
