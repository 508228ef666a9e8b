/*
 * Encodes DashboardItemType as a plain JSON string: decoding reads one string and looks it up
 * through DashboardItemType.safeValueOf, and encoding writes the rawValue back unchanged.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.DashboardItemType

object DashboardItemType_ResponseAdapter : Adapter<DashboardItemType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DashboardItemType {
    // The !! assertion throws NullPointerException if the reader yields null.
    val rawValue = reader.nextString()!!
    return DashboardItemType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DashboardItemType,
  ) {
    writer.value(value.rawValue)
  }
}
