/*
 * Converts the JiraProjectType enum to and from its JSON string form: fromJson reads one string
 * and resolves it through safeValueOf, and toJson writes the enum's rawValue back as a single
 * scalar.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraProjectType

object JiraProjectType_ResponseAdapter : Adapter<JiraProjectType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraProjectType {
    // The !! throws if the reader yields null, so a position that may hold null needs this adapter
    // wrapped, for example with nullable().
    val rawValue = reader.nextString()!!
    return JiraProjectType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraProjectType,
  ) {
    writer.value(value.rawValue)
  }
}
