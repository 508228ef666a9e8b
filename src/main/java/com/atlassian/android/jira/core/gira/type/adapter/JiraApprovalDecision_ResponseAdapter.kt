/*
 * Converts JiraApprovalDecision to and from JSON: fromJson passes the string it reads to
 * JiraApprovalDecision.safeValueOf, and toJson writes the constant's rawValue.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraApprovalDecision

object JiraApprovalDecision_ResponseAdapter : Adapter<JiraApprovalDecision> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraApprovalDecision {
    // The !! assertion throws NullPointerException when the reader yields null.
    val rawValue = reader.nextString()!!
    return JiraApprovalDecision.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraApprovalDecision,
  ) {
    writer.value(value.rawValue)
  }
}
