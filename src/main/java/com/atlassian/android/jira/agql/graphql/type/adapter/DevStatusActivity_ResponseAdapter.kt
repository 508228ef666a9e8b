/*
 * Converts DevStatusActivity between its enum form and a JSON string. fromJson reads a single
 * string and passes it to safeValueOf, and toJson writes the value's rawValue.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.DevStatusActivity

object DevStatusActivity_ResponseAdapter : Adapter<DevStatusActivity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DevStatusActivity {
    // A null result from nextString is rejected by !! with a NullPointerException before any
    // lookup is made.
    val rawValue = reader.nextString()!!
    return DevStatusActivity.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DevStatusActivity,
  ) {
    writer.value(value.rawValue)
  }
}
