/*
 * Serializes the variables of the issue hierarchy query by writing its only variable, issueId, as
 * a JSON number, and rejects any attempt to read variables back.
 */
package com.atlassian.android.jira.core.graphql.issue.hierarchy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.graphql.issue.hierarchy.GetIssueHierarchyRequestQuery

object GetIssueHierarchyRequestQuery_VariablesAdapter : Adapter<GetIssueHierarchyRequestQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueHierarchyRequestQuery {
    // Variables only go from client to server, so decoding them fails with an
    // IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueHierarchyRequestQuery) {
    // Only the name/value pair is written here, so the enclosing JSON object must already be open
    // when this runs.
    writer.name("issueId")
    LongAdapter.toJson(writer, customScalarAdapters, value.issueId)
  }
}
