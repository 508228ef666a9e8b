/*
 * Describes a GraphQL mutation, for the Apollo Kotlin runtime, that removes the active background
 * of the entity named by entityID. The runtime identifies the operation through id(), name() and
 * document(), writes entityID as the request variable through serializeVariables, and reads the
 * reply through adapter() into the nested Data, Jira, RemoveActiveBackground, Error and Extensions
 * classes. Each level above success may be null, so callers walk the chain with safe calls.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.JiraMobileRemoveCardCoverMutation_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.JiraMobileRemoveCardCoverMutation_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.JiraMobileRemoveCardCoverMutationSelections
import java.io.IOException

/**
 * entityID is written as the non-null ID variable that the document passes on as input.entityId.
 */
data class JiraMobileRemoveCardCoverMutation(
  val entityID: String
) : Mutation<JiraMobileRemoveCardCoverMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = JiraMobileRemoveCardCoverMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = JiraMobileRemoveCardCoverMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.gira.type.Mutation.type
  )
    .selections(selections = JiraMobileRemoveCardCoverMutationSelections.__root)
    .build()

  data class Data(
    val jira: Jira?
  ) : Mutation.Data

  data class Jira(
    val removeActiveBackground: RemoveActiveBackground?
  )

  /**
   * success is never null in this model, while errors is a nullable list whose items each carry an
   * optional message and an optional status code and error type.
   */
  data class RemoveActiveBackground(
    val success: Boolean,
    val errors: List<Error>?
  )

  data class Error(
    val message: String?,
    val extensions: Extensions?
  )

  data class Extensions(
    val statusCode: Int?,
    val errorType: String?
  )

  companion object {
    const val OPERATION_ID: String = "cd4b8275ff17510161e88d6a9cc04cc64f439af4f6caefdfe6364e1b4e12121e"

    const val OPERATION_NAME: String = "JiraMobileRemoveCardCover"

    val OPERATION_DOCUMENT: String
      get() = "mutation JiraMobileRemoveCardCover(\$entityID: ID!) { jira { removeActiveBackground(input: { entityId: \$entityID } ) { success errors { message extensions { statusCode errorType } } } } }"
  }
}
