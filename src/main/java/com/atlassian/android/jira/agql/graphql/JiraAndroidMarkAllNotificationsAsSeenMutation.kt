/*
 * Builds an Apollo GraphQL mutation that clears the unseen-notification count for Jira, optionally
 * limited to one workspace. It works the same way as the mark-as-read mutation: Apollo reads the
 * id, name and document, writes workspaceID through the variables adapter, and parses the reply
 * with the response adapter into Data. The product argument is fixed to jira in the document text.
 * Only the unseen count is cleared, so read state is left to the other mutations.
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
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidMarkAllNotificationsAsSeenMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidMarkAllNotificationsAsSeenMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.JiraAndroidMarkAllNotificationsAsSeenMutationSelections

data class JiraAndroidMarkAllNotificationsAsSeenMutation(
  val workspaceID: Optional<String?> = Optional.Absent
) : Mutation<JiraAndroidMarkAllNotificationsAsSeenMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    JiraAndroidMarkAllNotificationsAsSeenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      JiraAndroidMarkAllNotificationsAsSeenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.agql.graphql.type.Mutation.type
  )
  .selections(JiraAndroidMarkAllNotificationsAsSeenMutationSelections.__root)
  .build()

  /**
   * notifications is nullable, so a reply without that object still parses, and clearUnseenCount
   * can be null even when it is present.
   */
  data class Data(
    val notifications: Notifications?
  ) : Mutation.Data

  data class Notifications(
    val clearUnseenCount: String?
  )

  companion object {
    /**
     * id() returns this hash, which Apollo can send instead of the full document for persisted
     * queries, so it must stay paired with OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "7e6c0ed2b73752fcb818ae8f87ef0d1c5632bb8e67e563a14a87989ac144db89"

    const val OPERATION_NAME: String = "JiraAndroidMarkAllNotificationsAsSeen"

    val OPERATION_DOCUMENT: String
      get() = "mutation JiraAndroidMarkAllNotificationsAsSeen(${'$'}workspaceID: String) { notifications { clearUnseenCount(workspaceId: ${'$'}workspaceID, product: \"jira\") } }"
  }
}
