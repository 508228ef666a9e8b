/*
 * Builds an Apollo GraphQL mutation that asks the server to mark every Jira notification as read,
 * optionally limited to one workspace. Apollo calls id, document and name to identify the
 * operation, serializeVariables to write workspaceID through the generated variables adapter, and
 * adapter to parse the reply into Data. The reply nests Data, then Notifications, then one
 * nullable string, so callers must handle null at either level. The product argument is fixed to
 * jira inside the document text, so it is not a variable.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidMarkAllNotificationsAsReadMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidMarkAllNotificationsAsReadMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.JiraAndroidMarkAllNotificationsAsReadMutationSelections

data class JiraAndroidMarkAllNotificationsAsReadMutation(
  val workspaceID: Optional<String?> = Optional.Absent
) : Mutation<JiraAndroidMarkAllNotificationsAsReadMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    JiraAndroidMarkAllNotificationsAsReadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      JiraAndroidMarkAllNotificationsAsReadMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Mutation.type
  )
  .selections(JiraAndroidMarkAllNotificationsAsReadMutationSelections.__root)
  .build()

  data class Data(
    val notifications: Notifications?
  ) : Mutation.Data

  data class Notifications(
    val markNotificationsAsRead: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "7b1d564fb62d8661146151a69ed31bc169d0ffb7f88bd65ecea8c6e9259717e3"

    const val OPERATION_NAME: String = "JiraAndroidMarkAllNotificationsAsRead"

    val OPERATION_DOCUMENT: String
      get() = "mutation JiraAndroidMarkAllNotificationsAsRead(${'$'}workspaceID: String) { notifications { markNotificationsAsRead(workspaceId: ${'$'}workspaceID, product: \"jira\") } }"
  }
}
