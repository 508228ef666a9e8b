/*
 * Builds an Apollo GraphQL mutation that marks only the listed notifications as read. The ids list
 * is written as the required ids variable by the generated variables adapter. The reply is parsed
 * into Data holding a nullable Notifications with one nullable string result. Unlike the mark-all
 * mutations, it takes no workspace or product argument.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidMarkNotificationsByIdsAsReadMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidMarkNotificationsByIdsAsReadMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.JiraAndroidMarkNotificationsByIdsAsReadMutationSelections

data class JiraAndroidMarkNotificationsByIdsAsReadMutation(
  val ids: List<String>
) : Mutation<JiraAndroidMarkNotificationsByIdsAsReadMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    JiraAndroidMarkNotificationsByIdsAsReadMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      JiraAndroidMarkNotificationsByIdsAsReadMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data, typed as the schema Mutation, with the generated selection
   * tree that Apollo uses when it reads or writes this response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Mutation.type
  )
  .selections(JiraAndroidMarkNotificationsByIdsAsReadMutationSelections.__root)
  .build()

  data class Data(
    val notifications: Notifications?
  ) : Mutation.Data

  data class Notifications(
    val markNotificationsByIdsAsRead: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "5e12d2b54b7ccfabdb97c9333d0371b4f1a07af51bac0781882c942dfc21d42d"

    const val OPERATION_NAME: String = "JiraAndroidMarkNotificationsByIdsAsRead"

    val OPERATION_DOCUMENT: String
      get() = "mutation JiraAndroidMarkNotificationsByIdsAsRead(${'$'}ids: [String!]!) { notifications { markNotificationsByIdsAsRead(ids: ${'$'}ids) } }"
  }
}
