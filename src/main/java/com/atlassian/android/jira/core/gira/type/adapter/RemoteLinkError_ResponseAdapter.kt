/*
 * Converts the RemoteLinkError enum to and from a JSON string: reading resolves the string with
 * safeValueOf, and writing emits rawValue as one scalar.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.RemoteLinkError

object RemoteLinkError_ResponseAdapter : Adapter<RemoteLinkError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteLinkError {
    // Throws at the !! when nextString returns null, so null error values need a nullable()
    // wrapper.
    val rawValue = reader.nextString()!!
    return RemoteLinkError.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoteLinkError,
  ) {
    writer.value(value.rawValue)
  }
}
