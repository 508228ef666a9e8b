/*
 * Converts the JiraSprintState enum between its JSON string and enum form. Decoding passes the raw
 * string to safeValueOf, and encoding writes rawValue back.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraSprintState

object JiraSprintState_ResponseAdapter : Adapter<JiraSprintState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraSprintState {
    // A null token fails at the !!, so fields that may be null need this adapter wrapped with
    // nullable().
    val rawValue = reader.nextString()!!
    return JiraSprintState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraSprintState,
  ) {
    writer.value(value.rawValue)
  }
}
