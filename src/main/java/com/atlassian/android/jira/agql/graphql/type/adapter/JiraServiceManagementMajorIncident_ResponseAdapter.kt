/*
 * Converts JiraServiceManagementMajorIncident between enum values and JSON strings. The reader
 * takes one string token and resolves it via safeValueOf, and the writer emits the rawValue
 * string.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementMajorIncident

object JiraServiceManagementMajorIncident_ResponseAdapter : Adapter<JiraServiceManagementMajorIncident> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraServiceManagementMajorIncident {
    // Because of !!, a null from nextString throws a NullPointerException instead of reaching
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return JiraServiceManagementMajorIncident.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraServiceManagementMajorIncident,
  ) {
    writer.value(value.rawValue)
  }
}
