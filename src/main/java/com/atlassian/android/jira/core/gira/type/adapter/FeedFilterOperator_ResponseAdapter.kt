/*
 * Reads and writes FeedFilterOperator as a JSON string; toJson is also reused by
 * InputFeedFilterParams_InputAdapter to encode its operator field. fromJson defers the lookup to
 * safeValueOf.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.FeedFilterOperator

object FeedFilterOperator_ResponseAdapter : Adapter<FeedFilterOperator> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedFilterOperator {
    // A null token fails here with NullPointerException.
    val rawValue = reader.nextString()!!
    return FeedFilterOperator.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedFilterOperator,
  ) {
    writer.value(value.rawValue)
  }
}
