/*
 * Converts JiraIssueItemSystemContainerType between its enum form and a JSON string. The reader
 * consumes one string and resolves it through safeValueOf, and the writer outputs rawValue.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemSystemContainerType

object JiraIssueItemSystemContainerType_ResponseAdapter : Adapter<JiraIssueItemSystemContainerType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueItemSystemContainerType {
    // The !! turns a null from nextString into a NullPointerException rather than passing null to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return JiraIssueItemSystemContainerType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraIssueItemSystemContainerType,
  ) {
    writer.value(value.rawValue)
  }
}
