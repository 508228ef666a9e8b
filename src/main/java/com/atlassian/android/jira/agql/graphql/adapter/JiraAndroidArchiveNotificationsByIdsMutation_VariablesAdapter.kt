/*
 * Serializes the notificationIds variable of JiraAndroidArchiveNotificationsByIdsMutation as a
 * JSON array of strings; the key is always written and fromJson is not supported.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.atlassian.android.jira.agql.graphql.JiraAndroidArchiveNotificationsByIdsMutation

object JiraAndroidArchiveNotificationsByIdsMutation_VariablesAdapter : Adapter<JiraAndroidArchiveNotificationsByIdsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidArchiveNotificationsByIdsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraAndroidArchiveNotificationsByIdsMutation,
  ) {
    writer.name("notificationIds")
    // list() writes an array and passes each element to StringAdapter, so listOf("a", "b") becomes
    // ["a","b"] and an empty list becomes [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.notificationIds)
  }
}
