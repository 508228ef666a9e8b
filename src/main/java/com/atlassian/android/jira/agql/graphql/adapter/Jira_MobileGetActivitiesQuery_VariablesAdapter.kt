/*
 * Serializes Jira_MobileGetActivitiesQuery's variables: the required pageSize integer, an optional
 * endCursor and the required cloudId string, written in that order. Reading variables back throws
 * IllegalStateException.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.agql.graphql.Jira_MobileGetActivitiesQuery

/**
 * An absent endCursor is left out of the variables, so the first page is asked for with no `after`.
 */
object Jira_MobileGetActivitiesQuery_VariablesAdapter : Adapter<Jira_MobileGetActivitiesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Jira_MobileGetActivitiesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Jira_MobileGetActivitiesQuery,
  ) {
    // pageSize is always written as a JSON number.
    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    // The Present check separates unset from null: Present("abc") writes "endCursor": "abc",
    // Present(null) writes an explicit null, and only Absent drops the key.
    if (value.endCursor is Optional.Present) {
      writer.name("endCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.endCursor)
    }
    // cloudId is written last and unconditionally, whatever endCursor held.
    writer.name("cloudId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cloudId)
  }
}
