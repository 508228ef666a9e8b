/*
 * Maps the GraphQL enum SearchBoardProductType to and from JSON for Apollo: reading takes one JSON
 * string and turns it into the Kotlin value through safeValueOf, and writing emits the value's
 * rawValue.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.SearchBoardProductType

object SearchBoardProductType_ResponseAdapter : Adapter<SearchBoardProductType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchBoardProductType {
    // A JSON null makes the !! throw here.
    val rawValue = reader.nextString()!!
    return SearchBoardProductType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchBoardProductType,
  ) {
    writer.value(value.rawValue)
  }
}
