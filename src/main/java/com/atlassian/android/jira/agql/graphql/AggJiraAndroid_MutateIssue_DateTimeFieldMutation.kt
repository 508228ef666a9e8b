/*
 * Describes, for the Apollo runtime, a GraphQL mutation that calls updateDateTimeField with one
 * JiraUpdateDateTimeFieldInput variable. serializeVariables hands this object to the generated
 * variables adapter, and document(), name() and id() return the companion constants. adapter()
 * parses the reply into the nested Data, Jira, UpdateDateTimeField and Error classes, whose shape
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
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroid_MutateIssue_DateTimeFieldMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.AggJiraAndroid_MutateIssue_DateTimeFieldMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.AggJiraAndroid_MutateIssue_DateTimeFieldMutationSelections
import com.atlassian.android.jira.agql.graphql.type.JiraUpdateDateTimeFieldInput

data class AggJiraAndroid_MutateIssue_DateTimeFieldMutation(
  val input: JiraUpdateDateTimeFieldInput,
) : Mutation<AggJiraAndroid_MutateIssue_DateTimeFieldMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the input variable into the request JSON, passing customScalarAdapters through
   * unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AggJiraAndroid_MutateIssue_DateTimeFieldMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      AggJiraAndroid_MutateIssue_DateTimeFieldMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the response at "data" on the schema Mutation type, with child selections from the
   * generated __root tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.atlassian.android.jira.agql.graphql.type.Mutation.type).selections(AggJiraAndroid_MutateIssue_DateTimeFieldMutationSelections.__root).build()

  data class Data(
    val jira: Jira?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "f98ecddb5fd15dd6e2cc42c942d82b1efee993e68dc783eace633b0e034222e4"

    /**
     * A getter, not const, because ${'$'} is a template expression that yields a literal dollar
     * sign; a plain $input would become a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation AggJiraAndroid_MutateIssue_DateTimeField(${'$'}input: JiraUpdateDateTimeFieldInput!) { jira @optIn(to: \"JiraIssueFieldMutations\") { updateDateTimeField(input: ${'$'}input) { success errors { message } } } }"

    /**
     * Matches the operation name declared inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "AggJiraAndroid_MutateIssue_DateTimeField"
  }

  data class Jira(
    val updateDateTimeField: UpdateDateTimeField?,
  )

  /**
   * success is non-null, while errors may be null; each Error carries only an optional message.
   */
  data class UpdateDateTimeField(
    val success: Boolean,
    val errors: List<Error>?,
  )

  data class Error(
    val message: String?,
  )
}
