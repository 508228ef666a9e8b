/*
 * Converts ColorKey to and from its JSON string. Reading maps unmatched strings to UNKNOWN__
 * through safeValueOf; writing emits rawValue.
 */
package com.atlassian.android.jira.core.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.graphql.type.ColorKey

object ColorKey_ResponseAdapter : Adapter<ColorKey> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColorKey {
    // A JSON null makes the !! throw instead of producing a constant.
    val rawValue = reader.nextString()!!
    return ColorKey.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ColorKey,
  ) {
    // Writes rawValue unchanged, so UNKNOWN__ would be sent as the literal string UNKNOWN__.
    writer.value(value.rawValue)
  }
}
