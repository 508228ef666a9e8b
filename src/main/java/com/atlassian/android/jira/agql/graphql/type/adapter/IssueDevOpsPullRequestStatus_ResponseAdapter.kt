/*
 * Handles IssueDevOpsPullRequestStatus as a bare JSON string in both directions. Reading resolves
 * the consumed string through safeValueOf, and writing emits rawValue, which matches what the
 * reader takes in.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsPullRequestStatus

object IssueDevOpsPullRequestStatus_ResponseAdapter : Adapter<IssueDevOpsPullRequestStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueDevOpsPullRequestStatus {
    // The !! makes a null read throw a NullPointerException before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return IssueDevOpsPullRequestStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IssueDevOpsPullRequestStatus,
  ) {
    writer.value(value.rawValue)
  }
}
