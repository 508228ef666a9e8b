/*
 * Reads and writes JiraBulkEditMultiSelectFieldOptions as a plain JSON string. Decoding passes the
 * string to JiraBulkEditMultiSelectFieldOptions.safeValueOf, and encoding writes the constant's
 * rawValue unchanged.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraBulkEditMultiSelectFieldOptions

object JiraBulkEditMultiSelectFieldOptions_ResponseAdapter : Adapter<JiraBulkEditMultiSelectFieldOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraBulkEditMultiSelectFieldOptions {
    // A null string from the reader fails the !! assertion with NullPointerException.
    val rawValue = reader.nextString()!!
    return JiraBulkEditMultiSelectFieldOptions.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraBulkEditMultiSelectFieldOptions,
  ) {
    writer.value(value.rawValue)
  }
}
