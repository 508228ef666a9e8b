/*
 * Serializes a JiraSelectedOptionInput whose id and optionId are both optional strings. Each key
 * is emitted only when its Optional is Present, so an instance with both absent writes no keys
 * and, inside obj(), becomes {}.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraSelectedOptionInput

object JiraSelectedOptionInput_InputAdapter : Adapter<JiraSelectedOptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraSelectedOptionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraSelectedOptionInput,
  ) {
    // Example: id = Present("x") with optionId = Absent gives just "id": "x"; id = Present(null)
    // gives "id": null.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.optionId is Optional.Present) {
      writer.name("optionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.optionId)
    }
  }
}
