/*
 * Writes the four required string fields of JiraAssetInput in a fixed order: appKey, originId,
 * serializedOrigin, value. They go into an object the caller has opened, such as the obj() wrapper
 * in JiraAssetFieldInput_InputAdapter. fromJson throws, because the type is input-only and never
 * read back from a response.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraAssetInput

object JiraAssetInput_InputAdapter : Adapter<JiraAssetInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraAssetInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraAssetInput,
  ) {
    writer.name("appKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.appKey)
    writer.name("originId")
    StringAdapter.toJson(writer, customScalarAdapters, value.originId)
    writer.name("serializedOrigin")
    StringAdapter.toJson(writer, customScalarAdapters, value.serializedOrigin)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
