/*
 * Asks the server to archive every notification, optionally scoped to one workspace, with the
 * product fixed to "jira" inside the query text. The Apollo client sends the operation using id(),
 * document() and name(), and calls serializeVariables to write the workspaceID variable through
 * the variables adapter. adapter() parses the reply into Data, with rootField supplying the
 * selection tree under the Mutation type. The server's answer ends up as the nullable
 * archiveAllNotifications string.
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
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidArchiveAllNotificationsMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidArchiveAllNotificationsMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.JiraAndroidArchiveAllNotificationsMutationSelections

/**
 * A Mutation to set Archive for all notifications
 *
 */
data class JiraAndroidArchiveAllNotificationsMutation(
  val workspaceID: Optional<String?> = Optional.Absent,
) : Mutation<JiraAndroidArchiveAllNotificationsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Optional.Absent and Optional.Present(null) are distinct states, so this serializer receives
   * the difference between an omitted workspaceID and one set explicitly to null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    JiraAndroidArchiveAllNotificationsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = JiraAndroidArchiveAllNotificationsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.atlassian.android.jira.agql.graphql.type.Mutation.type
  )
    .selections(JiraAndroidArchiveAllNotificationsMutationSelections.__root)
    .build()

  data class Data(
    val notifications: Notifications?,
  ) : Mutation.Data

  /**
   * Both levels are nullable, so a null notifications object or a null result string is a possible
   * parsed outcome that callers must handle.
   */
  data class Notifications(
    val archiveAllNotifications: String?,
  )

  companion object {
    const val OPERATION_ID: String = "9d8efbe5c398e8b2a72c3703884e361480d613ee9469af10e649b57ffff6278b"
    /**
     * The $workspaceID variable is bound to the workspaceId argument, while product is a literal,
     * so callers can only choose the workspace.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation JiraAndroidArchiveAllNotifications(\u0024workspaceID: String) { notifications { archiveAllNotifications(workspaceId: \u0024workspaceID, product: \"jira\") } }"
    const val OPERATION_NAME: String = "JiraAndroidArchiveAllNotifications"
  }
}
