/*
 * Writes the stats query's variables to JSON and refuses to read them back. Each of moduleId,
 * moduleType and params is an Optional that is written only when Present. An Absent variable is
 * left out of the object, while Present(null) is written as an explicit null.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.GetTwoDimensionalStatsRequestQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableType", "CanBeVal", "EnumEntryName")
object GetTwoDimensionalStatsRequestQuery_VariablesAdapter :
    com.apollographql.apollo3.api.Adapter<GetTwoDimensionalStatsRequestQuery> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
      GetTwoDimensionalStatsRequestQuery {
    // Reading variables from JSON is not supported, so every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: GetTwoDimensionalStatsRequestQuery) {
    if (value.moduleId is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("moduleId")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.moduleId)
    }
    if (value.moduleType is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("moduleType")
      // moduleType is encoded by the DashboardItemType adapter, which is wrapped to allow null and
      // to unwrap the Optional.
      com.atlassian.android.jira.core.`gira`.type.adapter.DashboardItemType_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.moduleType)
    }
    if (value.params is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("params")
      // params is written as a nested object by its input adapter, with the same null and Optional
      // handling as above.
      com.atlassian.android.jira.core.`gira`.type.adapter.InputTwoDimensionalStatsParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.params)
    }
  }
}
