/*
 * Describes one GraphQL mutation that changes an issue's status through
 * updateStatusByQuickTransition, for an Apollo client to send and parse. Variables go out through
 * serializeVariables, and adapter() reads the reply into nested Data, Jira,
 * UpdateStatusByQuickTransition and Error objects that match the selection set. The operation text
 * opts into JiraIssueFieldMutations through the @optIn directive.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroid_MutateIssue_StatusFieldMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroid_MutateIssue_StatusFieldMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.AggJiraAndroid_MutateIssue_StatusFieldMutationSelections
import com.atlassian.android.jira.agql.graphql.type.JiraUpdateStatusFieldInput

data class AggJiraAndroid_MutateIssue_StatusFieldMutation(
  val input: JiraUpdateStatusFieldInput
) : Mutation<AggJiraAndroid_MutateIssue_StatusFieldMutation.Data> {
  /**
   * id(), document() and name() return the companion constants, so two instances with different
   * input report the same values.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AggJiraAndroid_MutateIssue_StatusFieldMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<AggJiraAndroid_MutateIssue_StatusFieldMutation.Data> =
      AggJiraAndroid_MutateIssue_StatusFieldMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Mutation, and its selections object mirrors
   * the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Mutation.type
  )
      .selections(AggJiraAndroid_MutateIssue_StatusFieldMutationSelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "21a8fa73ee2f4497d39ba1ba07109f399616a94a08712606934a8ad30a7905c9"

    // This is a getter rather than a const, so the expression is evaluated on each access; ${'$'}
    // keeps $input literal rather than a template.
    val OPERATION_DOCUMENT: String
      get() =
        "mutation AggJiraAndroid_MutateIssue_StatusField(${'$'}input: JiraUpdateStatusFieldInput!) { jira @optIn(to: \"JiraIssueFieldMutations\") { updateStatusByQuickTransition(input: ${'$'}input) { success errors { message } } } }"

    const val OPERATION_NAME: String = "AggJiraAndroid_MutateIssue_StatusField"
  }

  data class Data(
    val jira: Jira?
  ) : Mutation.Data

  data class Jira(
    val updateStatusByQuickTransition: UpdateStatusByQuickTransition?
  )

  /**
   * Readers need Data.jira and updateStatusByQuickTransition to be non-null before they can read
   * success; errors is nullable, and so is each message.
   */
  data class UpdateStatusByQuickTransition(
    val success: Boolean,
    val errors: List<Error>?
  )

  data class Error(
    val message: String?
  )
}
