/*
 * Serializes the ids variable of JiraAndroidMarkNotificationsByIdsAsReadMutation as an array of
 * strings under the key "ids"; it is required and always written.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.atlassian.android.jira.agql.graphql.JiraAndroidMarkNotificationsByIdsAsReadMutation

object JiraAndroidMarkNotificationsByIdsAsReadMutation_VariablesAdapter : Adapter<JiraAndroidMarkNotificationsByIdsAsReadMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidMarkNotificationsByIdsAsReadMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraAndroidMarkNotificationsByIdsAsReadMutation,
  ) {
    writer.name("ids")
    // Each element is written in list order with StringAdapter, so a list of two ids becomes a
    // two-element JSON array; fromJson above always throws instead of reading one.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}
