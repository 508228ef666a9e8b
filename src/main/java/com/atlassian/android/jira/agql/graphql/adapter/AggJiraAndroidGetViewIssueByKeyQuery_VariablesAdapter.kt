/*
 * Writes the two variables of AggJiraAndroidGetViewIssueByKeyQuery, issueKey and then cloudID, as
 * required JSON string fields.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.AggJiraAndroidGetViewIssueByKeyQuery

object AggJiraAndroidGetViewIssueByKeyQuery_VariablesAdapter : Adapter<AggJiraAndroidGetViewIssueByKeyQuery> {
  /**
   * Variables are only written, never parsed, so this path throws as soon as it is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroidGetViewIssueByKeyQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AggJiraAndroidGetViewIssueByKeyQuery,
  ) {
    writer.name("issueKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.issueKey)
    writer.name("cloudID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudID)
  }
}
