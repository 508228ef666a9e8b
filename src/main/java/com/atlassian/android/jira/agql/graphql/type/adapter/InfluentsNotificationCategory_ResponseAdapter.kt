/*
 * Moves InfluentsNotificationCategory values across the JSON boundary as strings. fromJson reads
 * the next string and resolves it through safeValueOf, and toJson emits rawValue, the same string
 * form the reader consumes.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationCategory

object InfluentsNotificationCategory_ResponseAdapter : Adapter<InfluentsNotificationCategory> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfluentsNotificationCategory {
    // Because of the !!, a null string read here ends in a NullPointerException rather than an
    // enum value.
    val rawValue = reader.nextString()!!
    return InfluentsNotificationCategory.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InfluentsNotificationCategory,
  ) {
    writer.value(value.rawValue)
  }
}
