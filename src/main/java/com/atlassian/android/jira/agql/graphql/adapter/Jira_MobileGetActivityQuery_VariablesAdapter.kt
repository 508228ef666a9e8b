/*
 * Writes the three required variables of Jira_MobileGetActivityQuery, pageSize, endCursor and
 * cloudId, in that order; fromJson throws because variables are only serialized.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.Jira_MobileGetActivityQuery

object Jira_MobileGetActivityQuery_VariablesAdapter : Adapter<Jira_MobileGetActivityQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivityQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Jira_MobileGetActivityQuery,
  ) {
    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    // Here endCursor is a plain required string with no Optional wrapper, so the key is always
    // written, unlike in Jira_MobileGetActivitiesQuery_VariablesAdapter where it can be left out.
    writer.name("endCursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("cloudId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudId)
  }
}
