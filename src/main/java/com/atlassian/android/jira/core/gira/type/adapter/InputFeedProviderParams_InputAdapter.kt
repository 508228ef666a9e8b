/*
 * Writes InputFeedProviderParams as the key, filters and isDisabled fields. None of them is
 * optional, so no key is ever skipped. This adapter supplies the elements of
 * InputActivityStreamParams.feedProviders, and fromJson throws because input types are never
 * decoded.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.type.InputFeedProviderParams

object InputFeedProviderParams_InputAdapter : Adapter<InputFeedProviderParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputFeedProviderParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputFeedProviderParams,
  ) {
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("filters")
    // Each filter becomes a nested object written by InputFeedFilterParams_InputAdapter, collected
    // into one array.
    InputFeedFilterParams_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.filters)
    writer.name("isDisabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isDisabled)
  }
}
