/*
 * Converts the archive-all-notifications mutation response between JSON and
 * JiraAndroidArchiveAllNotificationsMutation models. Data holds an optional notifications object,
 * and Notifications holds one optional string, archiveAllNotifications. Neither level requires any
 * field, so a response of {} parses to Data(notifications = null) instead of throwing. toJson
 * writes the same keys and emits JSON null for absent values.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.JiraAndroidArchiveAllNotificationsMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
public object JiraAndroidArchiveAllNotificationsMutation_ResponseAdapter {
  public object Data : Adapter<JiraAndroidArchiveAllNotificationsMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("notifications")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidArchiveAllNotificationsMutation.Data {
      var notifications: JiraAndroidArchiveAllNotificationsMutation.Notifications? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the braces of the nested object and nullable() accepts a JSON null, which
          // leaves notifications null.
          0 -> notifications = Notifications.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraAndroidArchiveAllNotificationsMutation.Data(
        notifications = notifications
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraAndroidArchiveAllNotificationsMutation.Data,
    ) {
      writer.name("notifications")
      Notifications.obj().nullable().toJson(writer, customScalarAdapters,
          value.notifications)
    }
  }

  public object Notifications : Adapter<JiraAndroidArchiveAllNotificationsMutation.Notifications> {
    public val RESPONSE_NAMES: List<String> = listOf("archiveAllNotifications")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidArchiveAllNotificationsMutation.Notifications {
      // Stays null both when the key is missing and when its value is JSON null, since
      // NullableStringAdapter accepts a null value.
      var archiveAllNotifications: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> archiveAllNotifications = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For {"archiveAllNotifications": null} this returns Notifications(archiveAllNotifications =
      // null); nothing checks the string's content.
      return JiraAndroidArchiveAllNotificationsMutation.Notifications(
        archiveAllNotifications = archiveAllNotifications
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraAndroidArchiveAllNotificationsMutation.Notifications,
    ) {
      writer.name("archiveAllNotifications")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.archiveAllNotifications)
    }
  }
}
