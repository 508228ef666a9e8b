/*
 * Serializes the variables of ViewIssueAllActivitiesQuery into a JSON object of request variables
 * and cannot read them back. Each Optional variable is written only when it is Optional.Present,
 * so an Absent value leaves its key out while a present null is written as JSON null; first is the
 * one variable always written.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.ViewIssueAllActivitiesQuery
import com.atlassian.android.jira.core.gira.type.adapter.ActivityFilter_ResponseAdapter

object ViewIssueAllActivitiesQuery_VariablesAdapter : Adapter<ViewIssueAllActivitiesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ViewIssueAllActivitiesQuery {
    // Variables are only sent, never parsed, so reading them throws an IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ViewIssueAllActivitiesQuery
  ) {
    if (value.issueID is Optional.Present) {
      writer.name("issueID")
      // present() unwraps the Optional before nullable() writes the Long or a null; the Present
      // check above keeps an Absent value from reaching it.
      LongAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.issueID)
    }
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.orderBy)
    }
    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, value.first)
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.after)
    }
    if (value.filterBy is Optional.Present) {
      writer.name("filterBy")
      // filterBy is written as a JSON array of ActivityFilter values, or as null when the Present
      // value holds null.
      ActivityFilter_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.filterBy)
    }
  }
}
