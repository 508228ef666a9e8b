/*
 * Writes the variables of MobileGetProjectSearchQuery as one JSON object with cloudId, experience
 * and query, in that order, each through StringAdapter. Reading variables back is not supported,
 * so fromJson always throws IllegalStateException.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.MobileGetProjectSearchQuery

object MobileGetProjectSearchQuery_VariablesAdapter : Adapter<MobileGetProjectSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetProjectSearchQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileGetProjectSearchQuery,
  ) {
    // All three values are written every time, because each is a plain String with no Optional
    // wrapper to check.
    writer.name("cloudId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudId)
    writer.name("experience")
    StringAdapter.toJson(writer, customScalarAdapters, value.experience)
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
  }
}
