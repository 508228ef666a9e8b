/*
 * Asks the server to archive only the notifications whose IDs the caller supplies. The Apollo
 * client sends it using id(), document() and name(), and calls serializeVariables to write
 * notificationIds as the $notificationIds variable. adapter() parses the reply into Data, guided
 * by the selection tree from rootField. Unlike the archive-all mutation, the ID list has no
 * default and must be given at construction.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidArchiveNotificationsByIdsMutation_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.JiraAndroidArchiveNotificationsByIdsMutation_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.selections.JiraAndroidArchiveNotificationsByIdsMutationSelections

/**
 * A Mutation to set Archive for the provided notification ids
 *
 */
data class JiraAndroidArchiveNotificationsByIdsMutation(
  val notificationIds: List<String>,
) : Mutation<JiraAndroidArchiveNotificationsByIdsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The non-null List<String> property matches the [String!]! variable type, so neither the list
   * nor any element can be null here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    JiraAndroidArchiveNotificationsByIdsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = JiraAndroidArchiveNotificationsByIdsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.atlassian.android.jira.agql.graphql.type.Mutation.type
  )
    .selections(JiraAndroidArchiveNotificationsByIdsMutationSelections.__root)
    .build()

  data class Data(
    val notifications: Notifications?,
  ) : Mutation.Data

  /**
   * The archiveNotifications result is a nullable string, so a missing result parses to null
   * rather than failing.
   */
  data class Notifications(
    val archiveNotifications: String?,
  )

  companion object {
    const val OPERATION_ID: String = "e02d7e987d14d0bd317249a67e6b343858b76c75abfecc473a62dff98386a9c1"
    /**
     * Each ID in $notificationIds is passed to the ids argument; no other argument narrows the
     * archive.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation JiraAndroidArchiveNotificationsByIds(\u0024notificationIds: [String!]!) { notifications { archiveNotifications(ids: \u0024notificationIds) } }"
    const val OPERATION_NAME: String = "JiraAndroidArchiveNotificationsByIds"
  }
}
