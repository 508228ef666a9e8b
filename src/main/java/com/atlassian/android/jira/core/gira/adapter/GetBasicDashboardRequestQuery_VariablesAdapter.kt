/*
 * Writes the dashboard query's single variable, a Long "id", into the request variables JSON;
 * parsing variables is not supported and throws IllegalStateException.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.GetBasicDashboardRequestQuery

object GetBasicDashboardRequestQuery_VariablesAdapter : Adapter<GetBasicDashboardRequestQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBasicDashboardRequestQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetBasicDashboardRequestQuery,
  ) {
    writer.name("id")
    // LongAdapter writes a non-null number, and id has no absent case, so the "id" key is always
    // emitted.
    LongAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
