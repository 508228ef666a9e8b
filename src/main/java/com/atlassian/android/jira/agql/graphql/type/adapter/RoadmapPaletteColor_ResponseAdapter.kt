/*
 * Converts RoadmapPaletteColor to and from a JSON string. Reading resolves the consumed string via
 * safeValueOf, and writing emits rawValue, the same text the reader takes.
 */
package com.atlassian.android.jira.agql.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.type.RoadmapPaletteColor

object RoadmapPaletteColor_ResponseAdapter : Adapter<RoadmapPaletteColor> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoadmapPaletteColor {
    // The !! makes a null read throw a NullPointerException before the enum lookup.
    val rawValue = reader.nextString()!!
    return RoadmapPaletteColor.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RoadmapPaletteColor,
  ) {
    writer.value(value.rawValue)
  }
}
