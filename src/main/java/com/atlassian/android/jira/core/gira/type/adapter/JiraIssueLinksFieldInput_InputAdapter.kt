/*
 * Writes a JiraIssueLinksFieldInput whose two members are both optional. Each key appears only
 * when its Optional is Present, so the result ranges from an empty object to one holding both
 * keys. Decoding throws.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraIssueLinksFieldInput

object JiraIssueLinksFieldInput_InputAdapter : Adapter<JiraIssueLinksFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueLinksFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraIssueLinksFieldInput,
  ) {
    // Present(null) still writes the key with a null value; only Absent skips it.
    if (value.linkTypeName is Optional.Present) {
      writer.name("linkTypeName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.linkTypeName)
    }
    if (value.linkedIssueKeys is Optional.Present) {
      writer.name("linkedIssueKeys")
      // Read from right to left, the chain unwraps Present, allows a null list, and otherwise
      // writes each element as a non-null string in a JSON array, for example ["A-1","A-2"].
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.linkedIssueKeys)
    }
  }
}
