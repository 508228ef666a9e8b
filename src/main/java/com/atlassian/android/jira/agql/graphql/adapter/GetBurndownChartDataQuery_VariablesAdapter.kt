/*
 * Writes the variables of GetBurndownChartDataQuery. boardId is always written, while sprintId and
 * estimation are Optional and written only when the caller set them.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.agql.graphql.GetBurndownChartDataQuery
import com.atlassian.android.jira.agql.graphql.type.adapter.SprintReportsEstimationStatisticType_ResponseAdapter

object GetBurndownChartDataQuery_VariablesAdapter : Adapter<GetBurndownChartDataQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBurndownChartDataQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetBurndownChartDataQuery,
  ) {
    writer.name("boardId")
    StringAdapter.toJson(writer, customScalarAdapters, value.boardId)
    // Optional.Absent skips the key entirely, so the server sees the variable as not provided.
    // Optional.Present(null) writes "sprintId": null through the nullable adapter. For example,
    // Absent for both optionals yields only the boardId field.
    if (value.sprintId is Optional.Present) {
      writer.name("sprintId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sprintId)
    }
    if (value.estimation is Optional.Present) {
      writer.name("estimation")
      // The enum value goes through its ResponseAdapter, which also handles writing. nullable()
      // lets Present(null) come out as JSON null.
      SprintReportsEstimationStatisticType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.estimation)
    }
  }
}
