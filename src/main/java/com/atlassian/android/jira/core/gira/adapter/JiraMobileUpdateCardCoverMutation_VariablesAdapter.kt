/*
 * Serializes the three variables of JiraMobileUpdateCardCoverMutation, cloudID, coverValue and
 * coverType, as name/value pairs inside a JSON object opened by the caller. The two strings go
 * through StringAdapter and coverType through JiraBackgroundType_ResponseAdapter; fromJson throws
 * because the adapter only writes.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.JiraMobileUpdateCardCoverMutation
import com.atlassian.android.jira.core.gira.type.adapter.JiraBackgroundType_ResponseAdapter

object JiraMobileUpdateCardCoverMutation_VariablesAdapter : Adapter<JiraMobileUpdateCardCoverMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileUpdateCardCoverMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraMobileUpdateCardCoverMutation,
  ) {
    writer.name("cloudID")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudID)
    writer.name("coverValue")
    // The fields are written in a fixed order, cloudID, coverValue, coverType, but JSON objects
    // are unordered, so the server matches them by key, not by position.
    StringAdapter.toJson(writer, customScalarAdapters, value.coverValue)
    writer.name("coverType")
    JiraBackgroundType_ResponseAdapter.toJson(writer, customScalarAdapters, value.coverType)
  }
}
