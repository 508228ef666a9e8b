/*
 * Writes the two variables of AggJiraAndroidGetViewIssueByIdQuery, issueARI and then cloudID, as
 * JSON string fields for the request body.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.AggJiraAndroidGetViewIssueByIdQuery

object AggJiraAndroidGetViewIssueByIdQuery_VariablesAdapter : Adapter<AggJiraAndroidGetViewIssueByIdQuery> {
  /**
   * Variables only travel to the server, so reading them back is not supported and throws at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroidGetViewIssueByIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AggJiraAndroidGetViewIssueByIdQuery,
  ) {
    writer.name("issueARI")
    StringAdapter.toJson(writer, customScalarAdapters, value.issueARI)
    writer.name("cloudID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudID)
  }
}
