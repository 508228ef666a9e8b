/*
 * Writes the orderBy variable of JiraMobileUpdateActivitySortOrderMutation into a JSON object the
 * caller has opened, handing the value to ActivitySortOrder_ResponseAdapter; fromJson always
 * throws because the variables are never read back.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.JiraMobileUpdateActivitySortOrderMutation
import com.atlassian.android.jira.core.gira.type.adapter.ActivitySortOrder_ResponseAdapter

object JiraMobileUpdateActivitySortOrderMutation_VariablesAdapter : Adapter<JiraMobileUpdateActivitySortOrderMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileUpdateActivitySortOrderMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JiraMobileUpdateActivitySortOrderMutation,
  ) {
    writer.name("orderBy")
    // ActivitySortOrder_ResponseAdapter decides the value's JSON form; this method only supplies
    // the key and passes the value through.
    ActivitySortOrder_ResponseAdapter.toJson(writer, customScalarAdapters, value.orderBy)
  }
}
