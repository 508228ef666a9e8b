/*
 * Writes the variables of a ViewIssuesHistoryRequestQuery as named JSON fields and refuses to read
 * them back. Only variables that are Optional.Present are written, each as its name followed by
 * its value, so Absent ones are left out, while Present(null) still writes an explicit null.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.ViewIssuesHistoryRequestQuery

object ViewIssuesHistoryRequestQuery_VariablesAdapter : Adapter<ViewIssuesHistoryRequestQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssuesHistoryRequestQuery {
    // Always throws IllegalStateException, because these variables are only ever written and never
    // parsed.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssuesHistoryRequestQuery) {
    // Example: issueID = Present(42), startAt absent and maxResults = Present(null) give the
    // fields issueID 42 and maxResults null, with no startAt field.
    if (value.issueID is Optional.Present) {
      writer.name("issueID")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.issueID)
    }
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
