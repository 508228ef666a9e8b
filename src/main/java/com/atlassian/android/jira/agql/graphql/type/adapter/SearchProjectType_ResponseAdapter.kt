/*
 * Apollo adapter for the SearchProjectType enum: fromJson reads a string token and resolves it
 * with SearchProjectType.safeValueOf, and toJson writes rawValue, so a value that is written and
 * read back passes through the same raw string.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.SearchProjectType

object SearchProjectType_ResponseAdapter : Adapter<SearchProjectType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProjectType {
    val rawValue = reader.nextString()!!
    return SearchProjectType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchProjectType,
  ) {
    writer.value(value.rawValue)
  }
}
