/*
 * Writes the variables of ViewIssueGiraSecondaryContentRequestQuery as request JSON and refuses to
 * read them. issueId, issueKey and maxResults are emitted only when they are Optional.Present, so
 * a caller can leave any of them out; preferencesKey is a plain String and is always written.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.ViewIssueGiraSecondaryContentRequestQuery

object ViewIssueGiraSecondaryContentRequestQuery_VariablesAdapter :
    Adapter<ViewIssueGiraSecondaryContentRequestQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ViewIssueGiraSecondaryContentRequestQuery {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ViewIssueGiraSecondaryContentRequestQuery
  ) {
    // Absent skips the key entirely, whereas Present(null) writes an explicit null, so the JSON
    // tells an omitted variable apart from a null one.
    if (value.issueId is Optional.Present) {
      writer.name("issueId")
      LongAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.issueId)
    }
    if (value.issueKey is Optional.Present) {
      writer.name("issueKey")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.issueKey)
    }
    writer.name("preferencesKey")
    // StringAdapter takes a non-null String, so this key has no Optional check and appears in
    // every serialized request.
    StringAdapter.toJson(writer, customScalarAdapters, value.preferencesKey)
    if (value.maxResults is Optional.Present) {
      writer.name("maxResults")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.maxResults)
    }
  }
}
