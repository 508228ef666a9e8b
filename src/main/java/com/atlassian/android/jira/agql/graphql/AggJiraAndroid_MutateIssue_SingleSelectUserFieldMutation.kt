/*
 * Describes one GraphQL mutation that updates a single-select user picker field, for an Apollo
 * client to send and parse. The client takes the operation text, name and id from the companion
 * constants and writes the single input variable through serializeVariables. adapter() reads the
 * reply into nested Data, Jira, UpdateSingleSelectUserPickerField and Error objects, whose shape
 * follows the selection set in both the operation text and rootField().
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroid_MutateIssue_SingleSelectUserFieldMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroid_MutateIssue_SingleSelectUserFieldMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.AggJiraAndroid_MutateIssue_SingleSelectUserFieldMutationSelections
import com.atlassian.android.jira.agql.graphql.type.JiraUpdateSingleSelectUserPickerFieldInput

data class AggJiraAndroid_MutateIssue_SingleSelectUserFieldMutation(
  val input: JiraUpdateSingleSelectUserPickerFieldInput
) : Mutation<AggJiraAndroid_MutateIssue_SingleSelectUserFieldMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands off to the variables adapter, which writes input as the $input variable; the operation
   * text declares that variable non-null, which matches the non-null Kotlin property.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AggJiraAndroid_MutateIssue_SingleSelectUserFieldMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<AggJiraAndroid_MutateIssue_SingleSelectUserFieldMutation.Data> =
      AggJiraAndroid_MutateIssue_SingleSelectUserFieldMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at "data" on the schema's Mutation type, and the selections object
   * mirrors the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Mutation.type
  )
      .selections(AggJiraAndroid_MutateIssue_SingleSelectUserFieldMutationSelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "68f97396d053dcbea5324118bca25c3a72a24d03ccd57c1e4f0ffc943b2d92f5"

    // ${'$'} puts a literal dollar sign into the text; a bare $input would be read as a Kotlin
    // string template.
    val OPERATION_DOCUMENT: String
      get() =
        "mutation AggJiraAndroid_MutateIssue_SingleSelectUserField(${'$'}input: JiraUpdateSingleSelectUserPickerFieldInput!) { jira @optIn(to: \"JiraIssueFieldMutations\") { updateSingleSelectUserPickerField(input: ${'$'}input) { success errors { message } } } }"

    const val OPERATION_NAME: String = "AggJiraAndroid_MutateIssue_SingleSelectUserField"
  }

  /**
   * Both jira and its update result are nullable, so a caller reaches success only after two null
   * checks; errors can be null, and each message can be null too.
   */
  data class Data(
    val jira: Jira?
  ) : Mutation.Data

  data class Jira(
    val updateSingleSelectUserPickerField: UpdateSingleSelectUserPickerField?
  )

  data class UpdateSingleSelectUserPickerField(
    val success: Boolean,
    val errors: List<Error>?
  )

  data class Error(
    val message: String?
  )
}
