/*
 * Serializes InfluentsNotificationAppearance as a plain JSON string and parses it back. Parsing
 * reads one string token and resolves it with safeValueOf, and serializing writes rawValue, so the
 * same text flows in both directions.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.InfluentsNotificationAppearance

object InfluentsNotificationAppearance_ResponseAdapter : Adapter<InfluentsNotificationAppearance> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfluentsNotificationAppearance {
    // The !! raises a NullPointerException when nextString yields null, so safeValueOf is called
    // with non-null text only.
    val rawValue = reader.nextString()!!
    return InfluentsNotificationAppearance.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InfluentsNotificationAppearance,
  ) {
    writer.value(value.rawValue)
  }
}
