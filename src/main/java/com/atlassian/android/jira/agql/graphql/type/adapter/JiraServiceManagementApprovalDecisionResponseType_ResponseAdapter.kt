/*
 * Reads and writes JiraServiceManagementApprovalDecisionResponseType as a plain JSON string.
 * fromJson passes the consumed string to safeValueOf, and toJson emits the value's rawValue, so
 * both directions use the same text.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApprovalDecisionResponseType

object JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter : Adapter<JiraServiceManagementApprovalDecisionResponseType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraServiceManagementApprovalDecisionResponseType {
    // A null result from nextString is turned into a NullPointerException by !! before the enum
    // lookup.
    val rawValue = reader.nextString()!!
    return JiraServiceManagementApprovalDecisionResponseType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraServiceManagementApprovalDecisionResponseType,
  ) {
    writer.value(value.rawValue)
  }
}
