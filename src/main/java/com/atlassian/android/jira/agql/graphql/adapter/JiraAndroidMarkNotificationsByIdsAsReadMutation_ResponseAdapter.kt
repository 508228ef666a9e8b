/*
 * Converts the mark-notifications-by-ids-as-read mutation response between JSON and its Data and
 * Notifications models. Data reads the optional "notifications" object through a wrapped
 * Notifications adapter, which in turn reads the nullable "markNotificationsByIdsAsRead" string.
 * toJson writes the same keys in the same nesting, so a parsed value can be written back
 * unchanged.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object JiraAndroidMarkNotificationsByIdsAsReadMutation_ResponseAdapter {
  /**
   * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidMarkNotificationsByIdsAsReadMutation.Data]
   */
  object Data : Adapter<com.atlassian.android.jira.agql.graphql.JiraAndroidMarkNotificationsByIdsAsReadMutation.Data> {
    /**
     * Index 0 returned by selectName maps to "notifications"; adding a field means appending its
     * name here and a matching branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "notifications"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.JiraAndroidMarkNotificationsByIdsAsReadMutation.Data {
      var notifications: com.atlassian.android.jira.agql.graphql.JiraAndroidMarkNotificationsByIdsAsReadMutation.Notifications? = null
      // Ends when selectName no longer matches a listed name, such as at the closing brace;
      // notifications keeps null if the key never appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj() wrapper opens and closes the nested JSON object around
          // Notifications.fromJson, and nullable() accepts a JSON null in its place.
          0 -> notifications = Notifications.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.JiraAndroidMarkNotificationsByIdsAsReadMutation.Data(
          notifications = notifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.JiraAndroidMarkNotificationsByIdsAsReadMutation.Data
    ) {
      // Emitted unconditionally, so a null value.notifications is written as "notifications": null
      // rather than left out.
      writer.name("notifications")
      Notifications.obj().nullable().toJson(writer, customScalarAdapters,
          value.notifications)
    }
  }

  /**
   * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidMarkNotificationsByIdsAsReadMutation.Notifications]
   */
  object Notifications : Adapter<com.atlassian.android.jira.agql.graphql.JiraAndroidMarkNotificationsByIdsAsReadMutation.Notifications> {
    val RESPONSE_NAMES: List<String> = listOf(
      "markNotificationsByIdsAsRead"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.JiraAndroidMarkNotificationsByIdsAsReadMutation.Notifications {
      // Default of null covers both an explicit JSON null and an absent key.
      var markNotificationsByIdsAsRead: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> markNotificationsByIdsAsRead = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.JiraAndroidMarkNotificationsByIdsAsReadMutation.Notifications(
          markNotificationsByIdsAsRead = markNotificationsByIdsAsRead
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.JiraAndroidMarkNotificationsByIdsAsReadMutation.Notifications
    ) {
      writer.name("markNotificationsByIdsAsRead")
      // No beginObject or endObject here, because the caller's obj() wrapper supplies them.
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.markNotificationsByIdsAsRead)
    }
  }
}
