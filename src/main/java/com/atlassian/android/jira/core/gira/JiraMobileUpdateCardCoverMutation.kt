/*
 * Defines an Apollo GraphQL mutation that sets the active background of an entity, identified by
 * cloudID, to coverValue of the given JiraBackgroundType. The variables adapter writes the three
 * constructor fields as operation variables, and the response adapter parses the reply into Data,
 * then Jira, then UpdateActiveBackground with its Error list. The id, document and name methods
 * return the companion constants.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.JiraMobileUpdateCardCoverMutation_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.JiraMobileUpdateCardCoverMutation_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.JiraMobileUpdateCardCoverMutationSelections
import com.atlassian.android.jira.core.gira.type.JiraBackgroundType

data class JiraMobileUpdateCardCoverMutation(
    val cloudID: String,
    val coverValue: String,
    val coverType: JiraBackgroundType
) : Mutation<JiraMobileUpdateCardCoverMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    JiraMobileUpdateCardCoverMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      JiraMobileUpdateCardCoverMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the field tree at "data" on the schema's Mutation type, using the generated selections
   * that mirror the nested response classes.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.atlassian.android.jira.core.gira.type.Mutation.type)
        .selections(JiraMobileUpdateCardCoverMutationSelections.__root)
        .build()

  /**
   * One entry of the errors list, pairing a message with optional errorType and statusCode
   * extensions.
   */
  data class Error(
    val message: String?,
    val extensions: Extensions?
  )

  companion object {
    const val OPERATION_ID: String =
        "1ab95c17d20f168e0fb884eda626152b007f49d200f8585760c32dd00cf71d8b"

    // Each ${'$'} emits a literal dollar sign, so GraphQL variable names survive Kotlin string
    // templates; cloudID is sent as entityId.
    val OPERATION_DOCUMENT: String =
        "mutation JiraMobileUpdateCardCover(${'$'}cloudID: ID!, ${'$'}coverValue: String!, ${'$'}coverType: JiraBackgroundType!) { jira { updateActiveBackground(input: { entityId: ${'$'}cloudID backgroundValue: ${'$'}coverValue backgroundType: ${'$'}coverType } ) { success errors { message extensions { errorType statusCode } } } } }"

    const val OPERATION_NAME: String = "JiraMobileUpdateCardCover"
  }

  data class Data(
    val jira: Jira?
  ) : Mutation.Data

  data class Jira(
    val updateActiveBackground: UpdateActiveBackground?
  )

  /**
   * success is non-nullable, so every parsed result carries it, while errors may be null.
   */
  data class UpdateActiveBackground(
    val success: Boolean,
    val errors: List<Error>?
  )

  data class Extensions(
    val errorType: String?,
    val statusCode: Int?
  )
}
