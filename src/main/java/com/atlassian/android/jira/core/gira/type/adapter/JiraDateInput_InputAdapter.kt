/*
 * Writes a JiraDateInput as one required string field holding the formatted date. It is also the
 * nested writer that the date field input uses.
 */
package com.atlassian.android.jira.core.gira.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.JiraDateInput

object JiraDateInput_InputAdapter : Adapter<JiraDateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraDateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraDateInput,
  ) {
    // The string is written as given, with no date parsing or formatting in this adapter.
    writer.name("formattedDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.formattedDate)
  }
}
