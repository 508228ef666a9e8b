/*
 * Reads and writes the SearchResultType enum as a JSON string for Apollo responses; the raw string
 * from the reader goes to safeValueOf, and on output the value's rawValue is written.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.SearchResultType

object SearchResultType_ResponseAdapter : Adapter<SearchResultType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchResultType {
    // On a JSON null, the !! throws.
    val rawValue = reader.nextString()!!
    return SearchResultType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchResultType,
  ) {
    writer.value(value.rawValue)
  }
}
