/*
 * Writes the single required issueId variable of GetDevelopmentInformationQuery as a JSON string.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.GetDevelopmentInformationQuery

object GetDevelopmentInformationQuery_VariablesAdapter : Adapter<GetDevelopmentInformationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDevelopmentInformationQuery {
    // Variables only go to the server, so reading them back throws at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetDevelopmentInformationQuery,
  ) {
    writer.name("issueId")
    StringAdapter.toJson(writer, customScalarAdapters, value.issueId)
  }
}
