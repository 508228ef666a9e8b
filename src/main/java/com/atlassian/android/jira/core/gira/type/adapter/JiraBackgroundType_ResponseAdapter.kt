/*
 * Converts JiraBackgroundType between a JSON string and the Kotlin type: fromJson looks the string
 * up through JiraBackgroundType.safeValueOf, and toJson writes rawValue.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraBackgroundType

object JiraBackgroundType_ResponseAdapter : Adapter<JiraBackgroundType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraBackgroundType {
    // A null token fails the !! assertion with NullPointerException.
    val rawValue = reader.nextString()!!
    return JiraBackgroundType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraBackgroundType,
  ) {
    writer.value(value.rawValue)
  }
}
