/*
 * Serializes InputActivityStreamParams into the fields of a JSON object for a GraphQL request;
 * decoding one is unsupported, and fromJson throws IllegalStateException. maxResults is written
 * only when its Optional is Present. feedProviders is always written as an array, and each element
 * is delegated to InputFeedProviderParams_InputAdapter inside its own object.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.InputActivityStreamParams

object InputActivityStreamParams_InputAdapter : Adapter<InputActivityStreamParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputActivityStreamParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputActivityStreamParams,
  ) {
    // When maxResults is Absent, the key is left out entirely; Present(null) still writes
    // "maxResults": null.
    if (value.maxResults is Optional.Present) {
      writer.name("maxResults")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxResults)
    }
    writer.name("feedProviders")
    InputFeedProviderParams_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.feedProviders)
  }
}
