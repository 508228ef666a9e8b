/*
 * Writes JiraAttachmentInput, whose only field, mediaApiFileIds, is an optional, nullable list of
 * strings. fromJson throws, because the type is input-only.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraAttachmentInput

object JiraAttachmentInput_InputAdapter : Adapter<JiraAttachmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAttachmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraAttachmentInput,
  ) {
    // Absent writes nothing, leaving an empty object; Present(null) writes null, and
    // Present(listOf("a")) writes ["a"].
    if (value.mediaApiFileIds is Optional.Present) {
      writer.name("mediaApiFileIds")
      // The wrappers unwrap in order: present() strips the Optional, nullable() passes null
      // through, and list() writes each string as an array element.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.mediaApiFileIds)
    }
  }
}
