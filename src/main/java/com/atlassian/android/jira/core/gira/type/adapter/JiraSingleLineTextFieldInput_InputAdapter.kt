/*
 * Serializes a JiraSingleLineTextFieldInput: the fieldId key is written every time, and the text
 * key only when its Optional is Present. Parsing throws, since the type only goes out in requests.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraSingleLineTextFieldInput

object JiraSingleLineTextFieldInput_InputAdapter : Adapter<JiraSingleLineTextFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraSingleLineTextFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraSingleLineTextFieldInput,
  ) {
    writer.name("fieldId")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
    // Example: fieldId "f1" with text Absent writes only fieldId; text = Present(null) adds
    // "text": null; text = Present("hi") adds "text": "hi".
    if (value.text is Optional.Present) {
      writer.name("text")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.text)
    }
  }
}
