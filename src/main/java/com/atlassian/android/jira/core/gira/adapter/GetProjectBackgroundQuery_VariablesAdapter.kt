/*
 * Writes the cloudID and projectID variables of GetProjectBackgroundQuery as two string fields
 * inside a JSON object the caller has opened; fromJson always throws, because the adapter only
 * writes.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.GetProjectBackgroundQuery

object GetProjectBackgroundQuery_VariablesAdapter : Adapter<GetProjectBackgroundQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectBackgroundQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetProjectBackgroundQuery,
  ) {
    writer.name("cloudID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudID)
    // Each name call must be followed by exactly one value before the next name, so each key and
    // its value stay paired in this order.
    writer.name("projectID")
    StringAdapter.toJson(writer, customScalarAdapters, value.projectID)
  }
}
