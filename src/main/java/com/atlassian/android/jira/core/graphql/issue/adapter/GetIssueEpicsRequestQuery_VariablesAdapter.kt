/*
 * Writes the query's single issueIdOrKey variable as a JSON string for the request.
 */
package com.atlassian.android.jira.core.graphql.issue.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.graphql.issue.GetIssueEpicsRequestQuery

object GetIssueEpicsRequestQuery_VariablesAdapter : Adapter<GetIssueEpicsRequestQuery> {
  /**
   * fromJson always throws IllegalStateException through error(), so this adapter can only be used
   * for writing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueEpicsRequestQuery {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueEpicsRequestQuery) {
    writer.name("issueIdOrKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.issueIdOrKey)
  }
}
