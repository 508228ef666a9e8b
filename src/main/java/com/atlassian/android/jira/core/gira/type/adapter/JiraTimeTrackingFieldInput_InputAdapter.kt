/*
 * Serializes a JiraTimeTrackingFieldInput whose two fields, originalEstimate and timeRemaining,
 * are both optional strings; there is no required key. Each is written only when Present. Decoding
 * throws.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraTimeTrackingFieldInput

object JiraTimeTrackingFieldInput_InputAdapter : Adapter<JiraTimeTrackingFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraTimeTrackingFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraTimeTrackingFieldInput,
  ) {
    // Example: originalEstimate = Present("x") with timeRemaining = Absent writes only
    // "originalEstimate": "x". With both Absent no keys are written, so the enclosing object is
    // empty.
    if (value.originalEstimate is Optional.Present) {
      writer.name("originalEstimate")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.originalEstimate)
    }
    if (value.timeRemaining is Optional.Present) {
      writer.name("timeRemaining")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timeRemaining)
    }
  }
}
