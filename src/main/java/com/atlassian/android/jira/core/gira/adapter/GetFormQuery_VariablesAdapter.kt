/*
 * Writes the form query's only variable, the String "formID", into the request variables; this
 * adapter never parses variables and throws IllegalStateException if asked to.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.GetFormQuery

object GetFormQuery_VariablesAdapter : Adapter<GetFormQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetFormQuery,
  ) {
    writer.name("formID")
    // StringAdapter is non-nullable, so formID is always written as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.formID)
  }
}
