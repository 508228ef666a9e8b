/*
 * Reads a StatisticsSortBy enum from one JSON string through StatisticsSortBy.safeValueOf, and
 * writes it back as its rawValue, so both directions use the same raw string.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.StatisticsSortBy

object StatisticsSortBy_ResponseAdapter : Adapter<StatisticsSortBy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatisticsSortBy {
    // A JSON null makes the !! throw, so optional fields need this adapter wrapped in nullable().
    val rawValue = reader.nextString()!!
    return StatisticsSortBy.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatisticsSortBy,
  ) {
    writer.value(value.rawValue)
  }
}
