/*
 * Maps ActivityFilter to and from JSON: a response string is read and turned into a constant by
 * ActivityFilter.safeValueOf, and a constant is written back as its rawValue string.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.ActivityFilter

object ActivityFilter_ResponseAdapter : Adapter<ActivityFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivityFilter {
    // A null string token fails the !! assertion with NullPointerException.
    val rawValue = reader.nextString()!!
    return ActivityFilter.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActivityFilter,
  ) {
    writer.value(value.rawValue)
  }
}
