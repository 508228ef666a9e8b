/*
 * Serializes a JiraIssueSearchInput into variables JSON, writing each of its four fields only when
 * its Optional is Present, so Absent fields produce no key. Reading one from JSON always throws,
 * since the type is used only as input.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.type.JiraIssueSearchInput

object JiraIssueSearchInput_InputAdapter : Adapter<JiraIssueSearchInput> {
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): JiraIssueSearchInput = throw
  IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraIssueSearchInput) {
    // jql and filterId are plain strings, so NullableStringAdapter writes them directly with no
    // obj() wrapper, and Present(null) becomes JSON null.
    if (value.jql is Optional.Present) {
      writer.name("jql")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.jql)
    }
    if (value.filterId is Optional.Present) {
      writer.name("filterId")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.filterId)
    }
    if (value.customInput is Optional.Present) {
      writer.name("customInput")
      // customInput and childIssuesInput are nested objects, so obj() adds the braces around the
      // fields their own input adapters write.
      JiraIssueSearchCustomInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.customInput)
    }
    if (value.childIssuesInput is Optional.Present) {
      writer.name("childIssuesInput")
      JiraIssueSearchChildIssuesInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.childIssuesInput)
    }
  }
}
