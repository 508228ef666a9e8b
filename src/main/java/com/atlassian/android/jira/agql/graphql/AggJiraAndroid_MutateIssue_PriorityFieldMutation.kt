/*
 * Describes, for the Apollo runtime, a GraphQL mutation that calls updatePriorityField with one
 * JiraUpdatePriorityFieldInput variable. serializeVariables hands this object to the generated
 * variables adapter, and document(), name() and id() return the companion constants. adapter()
 * parses the reply into the nested Data, Jira, UpdatePriorityField and Error classes, whose shape
 * mirrors the document's selection set.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroid_MutateIssue_PriorityFieldMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroid_MutateIssue_PriorityFieldMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.AggJiraAndroid_MutateIssue_PriorityFieldMutationSelections
import com.atlassian.android.jira.agql.graphql.type.JiraUpdatePriorityFieldInput

data class AggJiraAndroid_MutateIssue_PriorityFieldMutation(
  val input: JiraUpdatePriorityFieldInput,
) : Mutation<AggJiraAndroid_MutateIssue_PriorityFieldMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the input variable into the request JSON, passing customScalarAdapters through
   * unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AggJiraAndroid_MutateIssue_PriorityFieldMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      AggJiraAndroid_MutateIssue_PriorityFieldMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the response at "data" on the schema Mutation type, with child selections from the
   * generated __root tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.atlassian.android.jira.agql.graphql.type.Mutation.type).selections(AggJiraAndroid_MutateIssue_PriorityFieldMutationSelections.__root).build()

  data class Data(
    val jira: Jira?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "32d1f92cad1b73cde4a231f23250c0cd6dd7b0e93f4ed5c859b83326e8f08267"

    /**
     * A getter, not const, because ${'$'} is a template expression that yields a literal dollar
     * sign; a plain $input would become a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation AggJiraAndroid_MutateIssue_PriorityField(${'$'}input: JiraUpdatePriorityFieldInput!) { jira @optIn(to: \"JiraIssueFieldMutations\") { updatePriorityField(input: ${'$'}input) { success errors { message } } } }"

    /**
     * Matches the operation name declared inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "AggJiraAndroid_MutateIssue_PriorityField"
  }

  data class Jira(
    val updatePriorityField: UpdatePriorityField?,
  )

  /**
   * success is non-null, while errors may be null; each Error carries only an optional message.
   */
  data class UpdatePriorityField(
    val success: Boolean,
    val errors: List<Error>?,
  )

  data class Error(
    val message: String?,
  )
}
