/*
 * Writes the variables of JiraMobileGetRecentAndFavoriteProjectsQuery: cloudARI, cloudID and
 * experience, all required strings written in that order with no Optional checks. fromJson is not
 * supported for variables.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.JiraMobileGetRecentAndFavoriteProjectsQuery

object JiraMobileGetRecentAndFavoriteProjectsQuery_VariablesAdapter : Adapter<JiraMobileGetRecentAndFavoriteProjectsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetRecentAndFavoriteProjectsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraMobileGetRecentAndFavoriteProjectsQuery,
  ) {
    // Since the fields are non-null Strings, every call writes all three keys with string values;
    // each writer.name must be followed by its value before the next name, which is why each
    // name/value pair stays together.
    writer.name("cloudARI")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudARI)
    writer.name("cloudID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudID)
    writer.name("experience")
    StringAdapter.toJson(writer, customScalarAdapters, value.experience)
  }
}
