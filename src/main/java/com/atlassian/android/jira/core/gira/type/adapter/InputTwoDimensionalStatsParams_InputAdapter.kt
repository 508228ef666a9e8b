/*
 * Serializes InputTwoDimensionalStatsParams for GraphQL requests. The six fields are checked in a
 * fixed order, and each Present one is written as its key followed by its value. Absent fields
 * leave no key at all. Reading is not supported and throws.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.InputTwoDimensionalStatsParams

object InputTwoDimensionalStatsParams_InputAdapter : Adapter<InputTwoDimensionalStatsParams> {
  /**
   * Deserializing is refused because this type only appears as request input.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.atlassian.android.jira.core.gira.type.InputTwoDimensionalStatsParams = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.atlassian.android.jira.core.gira.type.InputTwoDimensionalStatsParams
  ) {
    // Each field has its own presence check. For example, if only filterId is Present(10), then
    // only the filterId entry is written and the other five keys are left out.
    if (value.filterId is Optional.Present) {
      writer.name("filterId")
      Adapters._present(Adapters._nullable(Adapters.LongAdapter)).toJson(writer,
          customScalarAdapters, value.filterId)
    }

    if (value.xStatType is Optional.Present) {
      writer.name("xStatType")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.xStatType)
    }

    if (value.yStatType is Optional.Present) {
      writer.name("yStatType")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.yStatType)
    }

    if (value.numberToShow is Optional.Present) {
      writer.name("numberToShow")
      // numberToShow is a nullable Int, so Present(null) writes the key with a null value rather
      // than leaving it out.
      Adapters._present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters,
          value.numberToShow)
    }

    if (value.statisticSortBy is Optional.Present) {
      writer.name("statisticSortBy")
      // statisticSortBy and sortDirection are enums that are handed to their own response
      // adapters. Each is wrapped so that a null value is accepted.
      Adapters._present(Adapters._nullable(StatisticsSortBy_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.statisticSortBy)
    }

    if (value.sortDirection is Optional.Present) {
      writer.name("sortDirection")
      Adapters._present(Adapters._nullable(OrderDirection_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.sortDirection)
    }
  }
}
