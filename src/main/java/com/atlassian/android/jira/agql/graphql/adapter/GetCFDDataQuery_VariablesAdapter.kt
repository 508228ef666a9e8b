/*
 * Writes the boardId and cursor variables of GetCFDDataQuery. Both are required strings, so both
 * keys appear in every request.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.GetCFDDataQuery

object GetCFDDataQuery_VariablesAdapter : Adapter<GetCFDDataQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCFDDataQuery {
    // Variables are never parsed back, so this throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetCFDDataQuery,
  ) {
    writer.name("boardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.boardId)
    // cursor is not Optional here, so even the first request has to supply some string value.
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
  }
}
