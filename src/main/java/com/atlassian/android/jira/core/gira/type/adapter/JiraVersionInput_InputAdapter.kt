/*
 * Serializes a JiraVersionInput with two optional strings, version and versionId, each emitted
 * only when its Optional is Present. JiraSingleVersionPickerFieldInput_InputAdapter nests it as an
 * object. Decoding throws.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraVersionInput

object JiraVersionInput_InputAdapter : Adapter<JiraVersionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraVersionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraVersionInput,
  ) {
    if (value.version is Optional.Present) {
      writer.name("version")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.version)
    }
    // Both may be Present at once, and then both keys are written; this adapter neither requires
    // nor enforces exactly one.
    if (value.versionId is Optional.Present) {
      writer.name("versionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.versionId)
    }
  }
}
