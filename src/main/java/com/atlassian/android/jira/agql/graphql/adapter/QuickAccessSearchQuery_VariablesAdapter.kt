/*
 * Writes the quick-access search query's variables as JSON name/value pairs, using the library's
 * built-in scalar adapters for each field. Reading is refused, because these variables only ever
 * go out with a request.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.atlassian.android.jira.agql.graphql.QuickAccessSearchQuery

object QuickAccessSearchQuery_VariablesAdapter : Adapter<QuickAccessSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuickAccessSearchQuery {
    // This always throws, so any attempt to parse these variables from a response fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuickAccessSearchQuery,
  ) {
    // Fields go out in a fixed order: cloudId, experience, query, filters, pageSize. No object is
    // begun here, so the caller must already have opened the enclosing JSON object.
    writer.name("cloudId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudId)
    writer.name("experience")
    StringAdapter.toJson(writer, customScalarAdapters, value.experience)
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
    writer.name("filters")
    // The list wrapper writes filters as a JSON array and encodes each element with StringAdapter.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.filters)
    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
  }
}
