/*
 * Writes the three required fields of InputFeedFilterParams into an object the caller has already
 * opened: subject, then operator, then values. fromJson always throws, because this input type
 * never appears in a response.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.atlassian.android.jira.core.gira.type.InputFeedFilterParams

object InputFeedFilterParams_InputAdapter : Adapter<InputFeedFilterParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputFeedFilterParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputFeedFilterParams,
  ) {
    writer.name("subject")
    StringAdapter.toJson(writer, customScalarAdapters, value.subject)
    writer.name("operator")
    // The operator enum is encoded by reusing FeedFilterOperator_ResponseAdapter, which writes its
    // rawValue string.
    FeedFilterOperator_ResponseAdapter.toJson(writer, customScalarAdapters, value.operator)
    writer.name("values")
    // values becomes a JSON array of strings; an empty list still writes "values": [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.values)
  }
}
