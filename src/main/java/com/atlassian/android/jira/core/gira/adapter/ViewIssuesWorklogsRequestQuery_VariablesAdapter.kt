/*
 * Writes the variables of a ViewIssuesWorklogsRequestQuery as named JSON fields and refuses to
 * parse them. The four Optional variables are checked in a fixed order: issueId, issueKey,
 * startAt, then maxResults. Each one is written only when it is Optional.Present, so Absent ones
 * are left out while Present(null) writes null.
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
import com.atlassian.android.jira.core.gira.ViewIssuesWorklogsRequestQuery

object ViewIssuesWorklogsRequestQuery_VariablesAdapter : Adapter<ViewIssuesWorklogsRequestQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesWorklogsRequestQuery {
    // Always throws IllegalStateException, since these variables are only sent and never received.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesWorklogsRequestQuery) {
    // issueId needs nullable() before present() because LongAdapter alone does not accept null.
    if (value.issueId is Optional.Present) {
      writer.name("issueId")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.issueId)
    }
    if (value.issueKey is Optional.Present) {
      writer.name("issueKey")
      // NullableStringAdapter already accepts null, so only present() is added to unwrap the
      // Optional.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.issueKey)
    }
    // Example: with only issueKey = Present("K-1") and maxResults = Present(50), the output holds
    // just those two fields, in that order.
    if (value.startAt is Optional.Present) {
      writer.name("startAt")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.startAt)
    }
    if (value.maxResults is Optional.Present) {
      writer.name("maxResults")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxResults)
    }
  }
}
