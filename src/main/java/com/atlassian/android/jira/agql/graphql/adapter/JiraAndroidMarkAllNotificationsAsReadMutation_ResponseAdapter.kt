/*
 * Converts the JSON response of JiraAndroidMarkAllNotificationsAsReadMutation to and from its
 * models. Data holds a nullable notifications object, and Notifications holds a nullable
 * markNotificationsAsRead string. Data reaches Notifications through obj() and nullable(), which
 * open and close the nested JSON object and map a JSON null to null. Neither level uses a non-null
 * assertion, so a value the server leaves out just stays null.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.JiraAndroidMarkAllNotificationsAsReadMutation

public object JiraAndroidMarkAllNotificationsAsReadMutation_ResponseAdapter {
  public object Data : Adapter<JiraAndroidMarkAllNotificationsAsReadMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("notifications")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraAndroidMarkAllNotificationsAsReadMutation.Data {
      var _notifications: JiraAndroidMarkAllNotificationsAsReadMutation.Notifications? = null

      // The loop exits once selectName yields no index from RESPONSE_NAMES. notifications stays
      // null if its key never appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _notifications = Notifications.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraAndroidMarkAllNotificationsAsReadMutation.Data(_notifications)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraAndroidMarkAllNotificationsAsReadMutation.Data,
    ) {
      // The key is written even when the value is null, so the output carries an explicit JSON
      // null.
      writer.name("notifications")
      Notifications.obj().nullable().toJson(writer, customScalarAdapters, value.notifications)
    }
  }

  public object Notifications : Adapter<JiraAndroidMarkAllNotificationsAsReadMutation.Notifications>
      {
    public val RESPONSE_NAMES: List<String> = listOf("markNotificationsAsRead")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraAndroidMarkAllNotificationsAsReadMutation.Notifications {
      var _markNotificationsAsRead: String? = null

      while (true) {
        // Index 0 is the only match, and the string is passed through unchanged. A JSON null and a
        // missing key both leave it null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _markNotificationsAsRead = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraAndroidMarkAllNotificationsAsReadMutation.Notifications(_markNotificationsAsRead)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraAndroidMarkAllNotificationsAsReadMutation.Notifications,
    ) {
      // Writes just the name and value; the obj() wrapper that Data uses opens and closes the
      // enclosing object.
      writer.name("markNotificationsAsRead")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.markNotificationsAsRead)
    }
  }
}
