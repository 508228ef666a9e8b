/*
 * Describes a GraphQL mutation, for the Apollo Kotlin runtime, that sets the activity sort order
 * to orderBy. The runtime identifies the operation through id(), name() and document(), writes
 * orderBy through serializeVariables, and reads the reply through adapter() into Data, whose only
 * payload is the success flag of SetActivitySortOrder.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.JiraMobileUpdateActivitySortOrderMutation_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.JiraMobileUpdateActivitySortOrderMutation_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.JiraMobileUpdateActivitySortOrderMutationSelections
import com.atlassian.android.jira.core.gira.type.ActivitySortOrder
import java.io.IOException

/**
 * orderBy is sent as the non-null ActivitySortOrder variable, so every request carries a sort
 * order.
 */
data class JiraMobileUpdateActivitySortOrderMutation(
  val orderBy: ActivitySortOrder
) : Mutation<JiraMobileUpdateActivitySortOrderMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = JiraMobileUpdateActivitySortOrderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = JiraMobileUpdateActivitySortOrderMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.gira.type.Mutation.type
  )
    .selections(selections = JiraMobileUpdateActivitySortOrderMutationSelections.__root)
    .build()

  /**
   * setActivitySortOrder sits directly under the mutation root and is null when the reply gives no
   * value for it.
   */
  data class Data(
    val setActivitySortOrder: SetActivitySortOrder?
  ) : Mutation.Data

  data class SetActivitySortOrder(
    val success: Boolean
  )

  companion object {
    const val OPERATION_ID: String = "48b232380b5a60730021b6c7ddcffe460a4bd59070d2634ffbe85954b98f65ad"

    const val OPERATION_NAME: String = "JiraMobileUpdateActivitySortOrder"

    /**
     * The field names in this text must match the Data classes and the response adapter, since the
     * reply is read by those names; changing one without the others breaks parsing.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation JiraMobileUpdateActivitySortOrder(\$orderBy: ActivitySortOrder!) { setActivitySortOrder(orderBy: \$orderBy) { success } }"
  }
}
