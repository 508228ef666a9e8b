/*
 * Converts JiraVersionStatus between enum values and JSON strings. fromJson reads one string and
 * resolves it with safeValueOf, and toJson writes the value's rawValue.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.JiraVersionStatus

object JiraVersionStatus_ResponseAdapter : Adapter<JiraVersionStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraVersionStatus {
    // The !! turns a null read into a NullPointerException before safeValueOf can receive it.
    val rawValue = reader.nextString()!!
    return JiraVersionStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraVersionStatus,
  ) {
    writer.value(value.rawValue)
  }
}
