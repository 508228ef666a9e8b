/*
 * Writes the query's input variables as JSON names and values; this adapter never reads variables
 * back. Each of the four variables is an Optional, and only Present ones are written, so Absent
 * variables leave no name in the output at all.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.ViewIssuesCommentsRequestQuery

public object ViewIssuesCommentsRequestQuery_VariablesAdapter : Adapter<ViewIssuesCommentsRequestQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesCommentsRequestQuery {
    // Reading variables from JSON is not supported, so any call fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ViewIssuesCommentsRequestQuery
  ) {
    // For example, with issueId Present(42) and the other three Absent, only the issueId name and
    // 42 are written.
    if (value.issueId is Optional.Present) {
      writer.name("issueId")
      // present() unwraps the Optional, and nullable() accepts Present(null), which is written as
      // JSON null. Absent, by contrast, writes nothing.
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.issueId)
    }
    if (value.issueKey is Optional.Present) {
      writer.name("issueKey")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.issueKey)
    }
    if (value.start is Optional.Present) {
      writer.name("start")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.start)
    }
    if (value.maxResults is Optional.Present) {
      writer.name("maxResults")
      // maxResults is written with an Int adapter, while start and issueId use Long.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxResults)
    }
  }
}
