/*
 * Writes the query's two variables, cloudID as a string and input as a nested object, into a JSON
 * object the caller has already opened and will close; reading them is refused.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.GetPendingApprovalsCountQuery
import com.atlassian.android.jira.core.gira.type.adapter.JiraIssueSearchInput_InputAdapter

object GetPendingApprovalsCountQuery_VariablesAdapter : Adapter<GetPendingApprovalsCountQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPendingApprovalsCountQuery {
    // Variables only flow to the server, so any attempt to parse them fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPendingApprovalsCountQuery,
  ) {
    writer.name("cloudID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudID)
    writer.name("input")
    // obj() surrounds the input adapter's fields with begin and end object calls, giving input its
    // own nested braces.
    JiraIssueSearchInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
