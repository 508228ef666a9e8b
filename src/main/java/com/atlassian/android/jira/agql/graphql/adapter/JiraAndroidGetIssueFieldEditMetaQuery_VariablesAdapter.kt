/*
 * Writes the four required variables of JiraAndroidGetIssueFieldEditMetaQuery as name/value pairs:
 * three strings and the includeById boolean. Nothing is optional, so every key is always present;
 * parsing variables back throws.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.JiraAndroidGetIssueFieldEditMetaQuery

object JiraAndroidGetIssueFieldEditMetaQuery_VariablesAdapter : Adapter<JiraAndroidGetIssueFieldEditMetaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAndroidGetIssueFieldEditMetaQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraAndroidGetIssueFieldEditMetaQuery,
  ) {
    // Keys go out in this fixed order, issueARI, issueKey, cloudID, includeById, each name
    // immediately followed by its value, since a JsonWriter name must be followed by a value.
    writer.name("issueARI")
    StringAdapter.toJson(writer, customScalarAdapters, value.issueARI)
    writer.name("issueKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.issueKey)
    writer.name("cloudID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudID)
    writer.name("includeById")
    // includeById is written as a JSON boolean, not a string.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeById)
  }
}
