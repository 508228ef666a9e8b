/*
 * Converts the JSON response of JiraAndroidArchiveNotificationsByIdsMutation to and from its
 * models. Data holds a nullable notifications object, and that object holds a nullable
 * archiveNotifications string. Data reaches Notifications through obj() and nullable(). Those
 * wrappers open and close the nested JSON object and turn a JSON null into a Kotlin null, so
 * Notifications itself only handles the inner key.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.JiraAndroidArchiveNotificationsByIdsMutation

public object JiraAndroidArchiveNotificationsByIdsMutation_ResponseAdapter {
  public object Data : Adapter<JiraAndroidArchiveNotificationsByIdsMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("notifications")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraAndroidArchiveNotificationsByIdsMutation.Data {
      var _notifications: JiraAndroidArchiveNotificationsByIdsMutation.Notifications? = null

      // Reads keys until selectName yields no index from RESPONSE_NAMES. If the response has no
      // notifications key, the field stays null and parsing does not fail.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _notifications = Notifications.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraAndroidArchiveNotificationsByIdsMutation.Data(_notifications)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraAndroidArchiveNotificationsByIdsMutation.Data,
    ) {
      // The key is always written, so a null notifications value comes out as an explicit JSON
      // null rather than being left out.
      writer.name("notifications")
      Notifications.obj().nullable().toJson(writer, customScalarAdapters, value.notifications)
    }
  }

  public object Notifications :
      Adapter<JiraAndroidArchiveNotificationsByIdsMutation.Notifications> {
    public val RESPONSE_NAMES: List<String> = listOf("archiveNotifications")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraAndroidArchiveNotificationsByIdsMutation.Notifications {
      var _archiveNotifications: String? = null

      // Uses the same loop as Data: index 0 maps to archiveNotifications, and the string is kept
      // exactly as read. Both a JSON null and a missing key leave it null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _archiveNotifications = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraAndroidArchiveNotificationsByIdsMutation.Notifications(_archiveNotifications)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraAndroidArchiveNotificationsByIdsMutation.Notifications,
    ) {
      // Writes only the name and value; the obj() wrapper used by Data opens and closes the
      // surrounding object.
      writer.name("archiveNotifications")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.archiveNotifications)
    }
  }
}
