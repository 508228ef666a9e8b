/*
 * Writes InputPieChartParams into a request object: statType is always written, while projectId
 * and filterId appear only when their Optional is Present. fromJson throws IllegalStateException,
 * since the type is input-only.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.InputPieChartParams

object InputPieChartParams_InputAdapter : Adapter<InputPieChartParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputPieChartParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputPieChartParams,
  ) {
    writer.name("statType")
    StringAdapter.toJson(writer, customScalarAdapters, value.statType)
    // Absent leaves the key out, whereas Present(null) writes "projectId": null and Present(42L)
    // writes "projectId": 42.
    if (value.projectId is Optional.Present) {
      writer.name("projectId")
      // present() unwraps the Optional, nullable() lets a null through, and LongAdapter writes the
      // number.
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.projectId)
    }
    if (value.filterId is Optional.Present) {
      writer.name("filterId")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.filterId)
    }
  }
}
