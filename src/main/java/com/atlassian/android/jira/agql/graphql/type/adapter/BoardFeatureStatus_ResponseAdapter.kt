/*
 * Maps BoardFeatureStatus to and from JSON strings. Reading takes one string token and resolves it
 * through safeValueOf, and writing emits rawValue, so the two directions meet on the same string.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.BoardFeatureStatus

object BoardFeatureStatus_ResponseAdapter : Adapter<BoardFeatureStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardFeatureStatus {
    // A null from nextString fails at the !! with a NullPointerException, so safeValueOf only ever
    // receives a real string.
    val rawValue = reader.nextString()!!
    return BoardFeatureStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BoardFeatureStatus,
  ) {
    writer.value(value.rawValue)
  }
}
