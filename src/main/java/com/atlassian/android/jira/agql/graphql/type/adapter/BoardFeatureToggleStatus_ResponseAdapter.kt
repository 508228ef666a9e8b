/*
 * Reads and writes BoardFeatureToggleStatus as a bare JSON string. fromJson resolves the string
 * with safeValueOf, and toJson writes rawValue, which keeps the written form equal to the string
 * the reader expects.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.BoardFeatureToggleStatus

object BoardFeatureToggleStatus_ResponseAdapter : Adapter<BoardFeatureToggleStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardFeatureToggleStatus {
    // The !! means a null token raises a NullPointerException here instead of reaching
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return BoardFeatureToggleStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BoardFeatureToggleStatus,
  ) {
    writer.value(value.rawValue)
  }
}
