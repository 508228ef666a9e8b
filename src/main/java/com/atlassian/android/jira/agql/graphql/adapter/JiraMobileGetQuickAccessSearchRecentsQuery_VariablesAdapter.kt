/*
 * Serializes the four required variables of JiraMobileGetQuickAccessSearchRecentsQuery: cloudARI
 * and experience as strings, filters as a string array, and pageSize as an integer, always in that
 * order. Reading them back throws.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.atlassian.android.jira.agql.graphql.JiraMobileGetQuickAccessSearchRecentsQuery

object JiraMobileGetQuickAccessSearchRecentsQuery_VariablesAdapter : Adapter<JiraMobileGetQuickAccessSearchRecentsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetQuickAccessSearchRecentsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraMobileGetQuickAccessSearchRecentsQuery,
  ) {
    writer.name("cloudARI")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudARI)
    writer.name("experience")
    StringAdapter.toJson(writer, customScalarAdapters, value.experience)
    writer.name("filters")
    // filters goes out as a JSON array, one StringAdapter call per element; an empty list is
    // written as [] rather than omitted.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.filters)
    writer.name("pageSize")
    // pageSize is written as a JSON number, not a string.
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
  }
}
