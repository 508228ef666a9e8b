/*
 * Serializes a JiraRichTextInput whose two fields, wikiText and adfValue, are both optional; each
 * is written only when set. There is no required key, and parsing from JSON is refused.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraRichTextInput

object JiraRichTextInput_InputAdapter : Adapter<JiraRichTextInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraRichTextInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraRichTextInput,
  ) {
    // Optional.Absent skips the key entirely, while Optional.Present(null) still writes
    // "wikiText": null, so the JSON separates an omitted field from an explicit null.
    if (value.wikiText is Optional.Present) {
      writer.name("wikiText")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.wikiText)
    }
    if (value.adfValue is Optional.Present) {
      writer.name("adfValue")
      // adfValue goes through NullableAnyAdapter, so the structure it holds (a map, list or
      // scalar) is written as JSON as it is, not turned into a string.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.adfValue)
    }
  }
}
