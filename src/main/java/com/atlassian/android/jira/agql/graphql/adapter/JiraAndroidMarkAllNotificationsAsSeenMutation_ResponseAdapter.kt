/*
 * Converts the mark-all-as-seen mutation response between JSON and its Data and Notifications
 * models with Apollo adapters. Data reads the top-level "notifications" object and passes it to
 * Notifications, which reads one nullable "clearUnseenCount" string. Writing retraces the same
 * path.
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
object JiraAndroidMarkAllNotificationsAsSeenMutation_ResponseAdapter {
  /**
   * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidMarkAllNotificationsAsSeenMutation.Data]
   */
  object Data : Adapter<com.atlassian.android.jira.agql.graphql.JiraAndroidMarkAllNotificationsAsSeenMutation.Data> {
    /**
     * Each name's position is the index selectName returns, so 0 here stands for "notifications".
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "notifications"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.JiraAndroidMarkAllNotificationsAsSeenMutation.Data {
      var notifications: com.atlassian.android.jira.agql.graphql.JiraAndroidMarkAllNotificationsAsSeenMutation.Notifications? = null
      // Reads fields until selectName returns something other than a listed index, which includes
      // reaching the end of the object; a missing field leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the nested object's braces, and nullable() maps a JSON null to a Kotlin
          // null before Notifications reads the contents.
          0 -> notifications = Notifications.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.JiraAndroidMarkAllNotificationsAsSeenMutation.Data(
          notifications = notifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.JiraAndroidMarkAllNotificationsAsSeenMutation.Data
    ) {
      // The key is always written; a null value.notifications comes out as a JSON null through
      // nullable().
      writer.name("notifications")
      Notifications.obj().nullable().toJson(writer, customScalarAdapters,
          value.notifications)
    }
  }

  /**
   * @see [com.atlassian.android.jira.agql.graphql.JiraAndroidMarkAllNotificationsAsSeenMutation.Notifications]
   */
  object Notifications : Adapter<com.atlassian.android.jira.agql.graphql.JiraAndroidMarkAllNotificationsAsSeenMutation.Notifications> {
    val RESPONSE_NAMES: List<String> = listOf(
      "clearUnseenCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.JiraAndroidMarkAllNotificationsAsSeenMutation.Notifications {
      // Stays null when the response omits clearUnseenCount, so parsing still succeeds.
      var clearUnseenCount: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> clearUnseenCount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.JiraAndroidMarkAllNotificationsAsSeenMutation.Notifications(
          clearUnseenCount = clearUnseenCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.JiraAndroidMarkAllNotificationsAsSeenMutation.Notifications
    ) {
      writer.name("clearUnseenCount")
      // Writes only the field; the enclosing braces come from the obj() wrapper in Data.toJson.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clearUnseenCount)
    }
  }
}
