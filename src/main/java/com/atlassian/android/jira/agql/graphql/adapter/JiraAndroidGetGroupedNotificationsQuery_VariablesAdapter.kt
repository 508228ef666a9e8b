/*
 * Serializes the variables of JiraAndroidGetGroupedNotificationsQuery into JSON, and reading them
 * back always throws. pageSize is always written. workspaceId, category and readState are written
 * only when their Optional is Present, so an Absent value drops the key and Present(null) sends an
 * explicit null.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.agql.graphql.JiraAndroidGetGroupedNotificationsQuery
import com.atlassian.android.jira.agql.graphql.type.adapter.InfluentsNotificationCategory_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.adapter.InfluentsNotificationReadState_ResponseAdapter

public object JiraAndroidGetGroupedNotificationsQuery_VariablesAdapter :
    Adapter<JiraAndroidGetGroupedNotificationsQuery> {
  /**
   * Variables are only sent from client to server, so any attempt to parse them fails with
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      JiraAndroidGetGroupedNotificationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes names and values without opening an object, so the caller must already have begun the
   * enclosing JSON object. Example: workspaceId Absent, pageSize 20, category Absent and readState
   * Present(null) yield pageSize: 20 and readState: null, with no workspaceId or category keys.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraAndroidGetGroupedNotificationsQuery,
  ) {
    if (value.workspaceId is Optional.Present) {
      writer.name("workspaceId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.workspaceId)
    }
    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    // nullable() lets a Present(null) category be written as JSON null, and present() unwraps the
    // Optional before the enum adapter runs.
    if (value.category is Optional.Present) {
      writer.name("category")
      InfluentsNotificationCategory_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.category)
    }
    if (value.readState is Optional.Present) {
      writer.name("readState")
      InfluentsNotificationReadState_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.readState)
    }
  }
}
