/*
 * Reads and writes IssueDevOpsCommitChangeType as a JSON string. fromJson consumes one string and
 * resolves it with safeValueOf, and toJson writes rawValue, so a round trip keeps the original
 * string.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsCommitChangeType

object IssueDevOpsCommitChangeType_ResponseAdapter : Adapter<IssueDevOpsCommitChangeType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueDevOpsCommitChangeType {
    // A null from nextString stops here with a NullPointerException through the !! operator.
    val rawValue = reader.nextString()!!
    return IssueDevOpsCommitChangeType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IssueDevOpsCommitChangeType,
  ) {
    writer.value(value.rawValue)
  }
}
