/*
 * Converts CommentVisibilityType to and from its JSON string form. Reading delegates lookup,
 * including unmatched strings, to safeValueOf; writing emits the rawValue property.
 */
package com.atlassian.android.jira.core.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.graphql.type.CommentVisibilityType

object CommentVisibilityType_ResponseAdapter : Adapter<CommentVisibilityType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentVisibilityType {
    // If nextString yields null, the !! throws a NullPointerException before any lookup happens.
    val rawValue = reader.nextString()!!
    return CommentVisibilityType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommentVisibilityType,
  ) {
    // Emits the stored rawValue string exactly as held by the constant.
    writer.value(value.rawValue)
  }
}
