/*
 * Writes the paged dashboards query variables: a required Int "pageSize" and an optional
 * "endCursor" string. Reading variables is not supported and throws IllegalStateException.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.atlassian.android.jira.core.gira.GetDashboardsRequestQuery

object GetDashboardsRequestQuery_VariablesAdapter : Adapter<GetDashboardsRequestQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDashboardsRequestQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetDashboardsRequestQuery,
  ) {
    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    // endCursor is written only when it is Optional.Present: Absent omits the key entirely, while
    // Present(null) sends an explicit JSON null. For example, pageSize 20 with Absent produces
    // only the "pageSize": 20 pair.
    if (value.endCursor is Optional.Present) {
      writer.name("endCursor")
      // present() unwraps the Optional before the nullable string adapter writes the inner value
      // or null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
