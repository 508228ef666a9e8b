/*
 * Writes a JiraParentIdInput as an optional id followed by the required parentId string. Reading
 * it back throws IllegalStateException.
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
import com.atlassian.android.jira.core.gira.type.JiraParentIdInput

object JiraParentIdInput_InputAdapter : Adapter<JiraParentIdInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraParentIdInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraParentIdInput,
  ) {
    // id is written only when Present, and Present(null) yields "id": null. Otherwise the output
    // holds just parentId.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    // parentId is written unconditionally and always comes last.
    writer.name("parentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.parentId)
  }
}
