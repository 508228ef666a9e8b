/*
 * Writes the single ids variable of GetComponentDetailsIdsQuery as a JSON array of strings.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.atlassian.android.jira.agql.graphql.GetComponentDetailsIdsQuery

object GetComponentDetailsIdsQuery_VariablesAdapter : Adapter<GetComponentDetailsIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetComponentDetailsIdsQuery {
    // Variables are never parsed back, so this throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetComponentDetailsIdsQuery,
  ) {
    writer.name("ids")
    // list() writes the ids in list order. An empty list becomes [] rather than being left out.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}
