/*
 * Serializes InputIssueTableParams into request JSON for GraphQL, writing only the fields whose
 * Optional is Present. Each present field gets its key, then a value written by an adapter built
 * for that field's type. Reading the type back always throws.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.InputIssueTableParams

object InputIssueTableParams_InputAdapter : Adapter<InputIssueTableParams> {
  /**
   * Input types are only ever sent, never parsed from a response, so any read fails at once with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.atlassian.android.jira.core.gira.type.InputIssueTableParams = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.atlassian.android.jira.core.gira.type.InputIssueTableParams
  ) {
    // An Absent field is skipped, so its key never appears, while Present(null) still writes the
    // key with a null value.
    if (value.filterId is Optional.Present) {
      writer.name("filterId")
      // The key name must be written before the value. The composed adapter then writes a nullable
      // Long.
      Adapters._present(Adapters._nullable(Adapters.LongAdapter)).toJson(writer,
          customScalarAdapters, value.filterId)
    }

    if (value.jql is Optional.Present) {
      writer.name("jql")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.jql)
    }

    if (value.fieldKeys is Optional.Present) {
      writer.name("fieldKeys")
      // The fieldKeys list may be null as a whole, but its elements go through the non-null String
      // adapter.
      Adapters._present(Adapters._nullable(Adapters._list_2(Adapters.StringAdapter))).toJson(writer,
          customScalarAdapters, value.fieldKeys)
    }

    if (value.sortField is Optional.Present) {
      writer.name("sortField")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.sortField)
    }

    if (value.sortDirection is Optional.Present) {
      writer.name("sortDirection")
      // The direction is written through OrderDirection_ResponseAdapter, wrapped so that null is
      // allowed.
      Adapters._present(Adapters._nullable(OrderDirection_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.sortDirection)
    }
  }
}
