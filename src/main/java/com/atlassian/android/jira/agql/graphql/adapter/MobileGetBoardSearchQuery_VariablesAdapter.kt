/*
 * Serializes the variables of a board search query into a JSON object: cloudId, experience, query
 * and pageSize are always written, and endCursor only when it was supplied. Reading variables back
 * from JSON is not supported.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.agql.graphql.MobileGetBoardSearchQuery

object MobileGetBoardSearchQuery_VariablesAdapter : Adapter<MobileGetBoardSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBoardSearchQuery {
    // Any call to this method throws, so this adapter can only write.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MobileGetBoardSearchQuery,
  ) {
    writer.name("cloudId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudId)
    writer.name("experience")
    StringAdapter.toJson(writer, customScalarAdapters, value.experience)
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    // An absent endCursor writes no field at all; a present null still writes the name, followed
    // by a JSON null, through the nullable adapter.
    if (value.endCursor is Optional.Present) {
      writer.name("endCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.endCursor as Optional.Present<String?>)
    }
  }
}
