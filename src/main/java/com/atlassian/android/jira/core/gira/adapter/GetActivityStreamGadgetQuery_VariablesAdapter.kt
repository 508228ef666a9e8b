/*
 * Serializes the variables of GetActivityStreamGadgetQuery into request JSON and only works in
 * that direction; reading always throws. Each of the three variables is optional and is emitted
 * only when it is Optional.Present. This lets a caller leave a variable out entirely or send an
 * explicit null.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.GetActivityStreamGadgetQuery
import com.atlassian.android.jira.core.gira.type.adapter.DashboardItemType_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.InputActivityStreamParams_InputAdapter

object GetActivityStreamGadgetQuery_VariablesAdapter : Adapter<GetActivityStreamGadgetQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActivityStreamGadgetQuery {
    // Variables are only ever written, never parsed from a response, so this direction is rejected
    // outright.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetActivityStreamGadgetQuery) {
    // An Optional.Absent moduleId produces no "moduleId" key at all, whereas
    // Optional.Present(null) produces "moduleId": null through the nullable string adapter.
    if (value.moduleId is Optional.Present) {
      writer.name("moduleId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.moduleId)
    }
    if (value.moduleType is Optional.Present) {
      writer.name("moduleType")
      DashboardItemType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.moduleType)
    }
    if (value.params is Optional.Present) {
      writer.name("params")
      // params is written as a nested object by InputActivityStreamParams_InputAdapter, and a
      // present null is written as JSON null by the nullable() layer.
      InputActivityStreamParams_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.params)
    }
  }
}
