/*
 * Apollo mutation that creates a business issue from a submitted form and maps the reply into
 * nested data classes. The runtime takes the id, document and name from the companion constants.
 * It writes the one input variable through the variables adapter and parses the reply with the
 * response adapter, following the selections in rootField. The result goes from Data to the
 * creation payload, then to the created item and a list of errors whose extensions may carry field
 * validation details.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.CreateIssueFromFormMutation_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.CreateIssueFromFormMutation_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.CreateIssueFromFormMutationSelections
import com.atlassian.android.jira.core.gira.type.JwmFormCreateIssueInput

data class CreateIssueFromFormMutation(
  val input: JwmFormCreateIssueInput,
) : Mutation<CreateIssueFromFormMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateIssueFromFormMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateIssueFromFormMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.core.gira.type.Mutation.type
    ).selections(CreateIssueFromFormMutationSelections.__root).build()
  }

  /**
   * Only success and __typename are non-nullable, so a reply with no payload, item, issue id or
   * errors still parses.
   */
  data class Data(
    val createJiraBusinessIssueByForm: CreateJiraBusinessIssueByForm?,
  ) : Mutation.Data

  data class CreateJiraBusinessIssueByForm(
    val item: Item?,
    val success: Boolean,
    val errors: List<Error>?,
  )

  data class Item(
    val issueId: Long?,
  )

  data class Error(
    val message: String?,
    val extensions: Extensions?,
  )

  /**
   * __typename names the concrete extension type; onFieldValidationMutationErrorExtension is
   * filled only when that type matches the inline fragment in the document.
   */
  data class Extensions(
    val __typename: String,
    /**
     *  FieldValidationMutationErrorExtension Fields
     */
    val onFieldValidationMutationErrorExtension: OnFieldValidationMutationErrorExtension?,
  )

  data class OnFieldValidationMutationErrorExtension(
    val statusCode: Int?,
    val errorType: String?,
    val fieldId: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "3a538ef81ca4d3997398ac0f8cff674d3c6d049267fc649356f1e55e1a131a36"

    /**
     * Each dollar sign is written as a template escape, so the GraphQL variable marker reaches the
     * server as a literal character.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateIssueFromFormMutation(${'$'}input: JwmFormCreateIssueInput!) { createJiraBusinessIssueByForm(input: ${'$'}input) { item { issueId } success errors { message extensions { __typename ... on FieldValidationMutationErrorExtension { statusCode errorType fieldId } } } } }"

    const val OPERATION_NAME: String = "CreateIssueFromFormMutation"
  }
}
